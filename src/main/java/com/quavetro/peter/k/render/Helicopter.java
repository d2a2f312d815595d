/*
 * Draws a helicopter as a fixed chassis plus a rotor strip whose image is mirrored every 0.1 s.
 * load caches both regions from the gameplay atlas before render. update advances the object's
 * timer, and render reads it to pick the mirror phase.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class Helicopter implements EntityRenderer {

  private TextureRegion chassisRegion;
  private TextureRegion rotorRegion;
  private final float spinInterval = 0.1f;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    chassisRegion = atlas.findRegion("helicopter-chassi");
    rotorRegion = atlas.findRegion("helicopter-heli");
  }

  @Override
  public void render(SpriteBatch batch, GameObject helicopter) {
    batch.draw(chassisRegion,
        helicopter.getBounds().x - 0.5f,
        helicopter.getBounds().y,
        4f, 2.25f);
    // The timer is folded into a 0.2 s cycle, and the rotor is mirrored in the second half. For
    // timer 0.35, 0.35 % 0.2 = 0.15 > 0.1, so the rotor is flipped.
    boolean flipX = helicopter.timer % (spinInterval * 2) > spinInterval;
    if (flipX) {
      rotorRegion.flip(true, false);
    }
    batch.draw(rotorRegion,
        helicopter.getBounds().x - 0.25f,
        helicopter.getBounds().y + 2.25f,
        3.25f, 0.25f);
    // flip changes the region itself, so it is flipped back after drawing. That leaves it
    // unmirrored for the next helicopter and the next frame.
    if (flipX) {
      rotorRegion.flip(true, false);
    }
  }

  @Override
  public void update(GameObject helicopter, float deltaTime) {
    helicopter.timer += deltaTime;
  }
}
