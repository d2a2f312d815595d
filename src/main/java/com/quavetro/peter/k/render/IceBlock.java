/*
 * Draws an ice block as a 2.5 unit square that plays a short animation once the object is DYING
 * and is no longer drawn after that. load builds the animation from the gameplay atlas before
 * render. update advances the timer only while dying.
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

public class IceBlock implements EntityRenderer {

  private Animation<TextureRegion> blockAnimation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    // Repeating the second and third regions doubles their screen time. The first image shows for
    // 0.035 s and each of the others for 0.07 s, 0.175 s in all.
    blockAnimation = new Animation<>(0.035f,
        atlas.findRegion("ice-block1"),
        atlas.findRegion("ice-block2"),
        atlas.findRegion("ice-block2"),
        atlas.findRegion("ice-block3"),
        atlas.findRegion("ice-block3"));
  }

  @Override
  public void render(SpriteBatch batch, GameObject iceBlock) {
    if (iceBlock.state == PlayerState.DYING) {
      // Once the timer passes 0.175 s the animation counts as finished, and nothing is drawn for
      // this block from then on.
      if (!blockAnimation.isAnimationFinished(iceBlock.timer)) {
        batch.draw(blockAnimation.getKeyFrame(iceBlock.timer),
            iceBlock.getBounds().x,
            iceBlock.getBounds().y, 2.5f, 2.5f);
      }
    } else {
      // A fixed time of 0.01 s always falls in the first frame, so an intact block shows the first
      // image whatever its timer holds.
      batch.draw(blockAnimation.getKeyFrame(0.01f),
          iceBlock.getBounds().x,
          iceBlock.getBounds().y, 2.5f, 2.5f);
    }
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
    if (obj.state == PlayerState.DYING) {
      obj.timer += deltaTime;
    }
  }

}
