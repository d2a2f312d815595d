/*
 * Draws an ice ramp as a 3 unit square with a small flag flickering just past its right side. load
 * caches the regions from the gameplay atlas before render. update advances the timer every frame,
 * and render uses it as the flag animation clock.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class IceRamp implements EntityRenderer {

  private TextureRegion rampRegion;
  private Animation<TextureRegion> flagAnimation;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    rampRegion = atlas.findRegion("ice-ramp");
    flagAnimation = new Animation<>(0.1f,
        atlas.findRegion("red-flag1"),
        atlas.findRegion("red-flag2"));
    // LOOP_RANDOM picks one of the two flag images at random each time the timer crosses into a
    // new 0.1 s frame.
    flagAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);
  }

  @Override
  public void render(SpriteBatch batch, GameObject ramp) {
    batch.draw(flagAnimation.getKeyFrame(ramp.timer), 3.25f + ramp.getBounds().x, ramp.getBounds().y, 0.5f, 1f);
    batch.draw(rampRegion, ramp.getBounds().x, ramp.getBounds().y, 3f, 3f);
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
    obj.timer += deltaTime;
  }

}
