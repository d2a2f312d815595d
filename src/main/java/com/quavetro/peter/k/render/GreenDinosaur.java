/*
 * Draws a green dinosaur as an endlessly looping three-frame animation stretched to its full
 * bounds. load builds the animation from the gameplay atlas before render. update advances the
 * object's timer every frame whatever its state, and render uses that timer as the animation
 * clock.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class GreenDinosaur implements EntityRenderer {

  private Animation<TextureRegion> animation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    animation = new Animation<>(0.2f,
        atlas.findRegion("dinossauro-verde-1"),
        atlas.findRegion("dinossauro-verde-2"),
        atlas.findRegion("dinossauro-verde-3"));
    // With three 0.2 s frames, ping-pong shows frames 1, 2, 3, 2 and repeats every 0.8 s. At timer
    // 0.65 the step index is 3, which maps back to frame 2.
    animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
  }

  @Override
  public void render(SpriteBatch batch, GameObject dinosaur) {
    batch.draw(animation.getKeyFrame(dinosaur.timer),
        dinosaur.getBounds().x,
        dinosaur.getBounds().y,
        dinosaur.getBounds().width, dinosaur.getBounds().height);
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
    obj.timer += deltaTime;
  }

}
