/*
 * Draws a house as a 5 by 1 base with a 5 by 4 roof one unit above it. The roof switches from a
 * still region to a six-frame animation once the object is DYING. load caches all regions from the
 * gameplay atlas before render. update advances the timer only in that state, and render uses it
 * as the roof animation clock.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class House implements EntityRenderer {

  private TextureRegion baseRegion;
  private TextureRegion roofRegion;
  private Animation<TextureRegion> roofAnimation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    baseRegion = atlas.findRegion("casa-base");
    roofRegion = atlas.findRegion("casa-topo-1");
    // No play mode is set, so the default NORMAL mode plays the six 0.1 s frames once over 0.6 s
    // and then keeps showing the last one.
    roofAnimation = new Animation<>(0.1f,
        atlas.findRegion("casa-topo-2"),
        atlas.findRegion("casa-topo-3"),
        atlas.findRegion("casa-topo-4"),
        atlas.findRegion("casa-topo-5"),
        atlas.findRegion("casa-topo-6"),
        atlas.findRegion("casa-topo-7"));
  }

  @Override
  public void render(SpriteBatch batch, GameObject house) {
    batch.draw(baseRegion, house.getBounds().x, house.getBounds().y, 5f, 1f);
    if (house.state == PlayerState.DYING) {
      batch.draw(roofAnimation.getKeyFrame(house.timer), house.getBounds().x, house.getBounds().y + 1f, 5f, 4f);
    } else {
      batch.draw(roofRegion, house.getBounds().x, house.getBounds().y + 1f, 5f, 4f);
    }
  }

  @Override
  public void update(GameObject house, float deltaTime) {
    // advance the roof animation only while dying
    if (house.state == PlayerState.DYING) {
      house.timer += deltaTime;
    }
  }
}
