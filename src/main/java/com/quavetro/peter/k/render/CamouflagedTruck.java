/*
 * Draws a camouflaged truck as a still region while alive and as a six-frame animation once the
 * object is DYING. load caches both from the gameplay atlas before any render. update moves the
 * timer only while dying, so the animation starts from whatever value the timer holds when that
 * state begins.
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

public class CamouflagedTruck implements EntityRenderer {

  private TextureRegion truckRegion;
  private Animation<TextureRegion> truckAnimation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    truckRegion = atlas.findRegion("camouflaged-truck");
    // No play mode is set, so the default NORMAL mode plays the six 0.1 s frames once over 0.6 s
    // and then holds the last one.
    truckAnimation = new Animation<>(0.1f,
        atlas.findRegion("camouflaged-truck-2"),
        atlas.findRegion("camouflaged-truck-3"),
        atlas.findRegion("camouflaged-truck-4"),
        atlas.findRegion("camouflaged-truck-5"),
        atlas.findRegion("camouflaged-truck-6"),
        atlas.findRegion("camouflaged-truck-7"));
  }

  @Override
  public void render(SpriteBatch batch, GameObject truck) {
    if (truck.state == PlayerState.DYING) {
      // Dying frames are drawn 5 units tall against 2.75 for the still truck. Both start from the
      // same bottom-left corner, so the extra height grows upward.
      batch.draw(truckAnimation.getKeyFrame(truck.timer),
          truck.getBounds().x,
          truck.getBounds().y,
          8.5f, 5f);
    } else {
      batch.draw(truckRegion,
          truck.getBounds().x,
          truck.getBounds().y,
          8.5f, 2.75f);
    }
  }

  @Override
  public void update(GameObject truck, float deltaTime) {
    if (truck.state == PlayerState.DYING) {
      truck.timer += deltaTime;
    }
  }

}
