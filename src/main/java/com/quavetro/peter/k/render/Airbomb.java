/*
 * Draws an air bomb as a four-frame animation in a 1 by 1.5 unit box at its bounds. load builds
 * the animation from the gameplay atlas and must run before render. update drives the per-object
 * timer, which render uses as the animation clock, and holds it near zero until the object is
 * DYING.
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

public class Airbomb implements EntityRenderer {

  private Animation<TextureRegion> animation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    animation = new Animation<>(0.1f,
        atlas.findRegion("airbomb-1"),
        atlas.findRegion("airbomb-2"),
        atlas.findRegion("airbomb-3"),
        atlas.findRegion("airbomb-4"));
    // In NORMAL mode the four 0.1 s frames play once over 0.4 s, and then the last frame stays on
    // screen.
    animation.setPlayMode(Animation.PlayMode.NORMAL);
  }

  @Override
  public void render(SpriteBatch batch, GameObject airBomb) {
    batch.draw(animation.getKeyFrame(airBomb.timer),
        airBomb.getBounds().x,
        airBomb.getBounds().y,
        1f, 1.5f);
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
    // animate only while the airbomb is dying, otherwise hold the first frame
    if (obj.state == PlayerState.DYING) {
      obj.timer += deltaTime;
    } else {
      obj.timer = 0.01f;
    }
  }

}
