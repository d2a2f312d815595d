/*
 * Draws a static lab scene from one anchor point: a building 10 units to the right, a window row
 * above it, a radar on top, and a fence with a sign along the base. render builds it from repeated
 * regions that load caches, so load must run first. update is empty, so nothing animates.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class Lab implements EntityRenderer {

  private TextureRegion windowFrontRegion;
  private TextureRegion windowRegion;
  private TextureRegion frontRegion;
  private TextureRegion sideRegion;
  private TextureRegion radarRegion;
  private TextureRegion fenceRegion;
  private TextureRegion fenceSignRegion;

  @Override
  public int getLayer() {
    return 0;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    windowFrontRegion = atlas.findRegion("lab-window-front");
    windowRegion = atlas.findRegion("lab-window");
    frontRegion = atlas.findRegion("lab-front");
    sideRegion = atlas.findRegion("lab-side");
    radarRegion = atlas.findRegion("lab-radar");
    fenceRegion = atlas.findRegion("lab-fence");
    fenceSignRegion = atlas.findRegion("lab-fence-sign");
  }

  @Override
  public void render(SpriteBatch batch, GameObject lab) {
    batch.draw(frontRegion, 10f + lab.getBounds().x, lab.getBounds().y, 0.5f, 3.5f);
    // A 0.5 unit front strip plus six 1.5 unit side panels make the ground floor run from x + 10
    // to x + 19.5, 3.5 units tall.
    for (int i = 0; i < 6; i++) {
      batch.draw(sideRegion,
          10f + (lab.getBounds().x + 0.5f + (i * 1.5f)),
          lab.getBounds().y,
          1.5f, 3.5f);
    }
    batch.draw(windowFrontRegion,
        10f + (lab.getBounds().x + 3.5f),
        3.5f + (lab.getBounds().y), 0.5f, 3.5f);
    // The upper row starts 3.5 units further right: its front strip is at x + 13.5, and four
    // windows follow, ending at x + 20.
    for (int i = 0; i < 4; i++) {
      batch.draw(windowRegion,
          10f + (lab.getBounds().x + 3.5f + 0.5f + (i * 1.5f)),
          3.5f + (lab.getBounds().y),
          1.5f, 3.5f);
    }
    batch.draw(radarRegion,
        10f + (lab.getBounds().x + 5f),
        7f + (lab.getBounds().y), 3f, 3.25f);
    // The fence is drawn after the building, so its twenty 1 unit posts, covering x to x + 20, sit
    // on top of the lower floor. The sign is then placed on the fence at x + 6.
    for (int i = 0; i < 20; i++) {
      batch.draw(fenceRegion,
          i + (lab.getBounds().x),
          lab.getBounds().y, 1f, 2f);
    }
    batch.draw(fenceSignRegion,
        6f + lab.getBounds().x,
        1f + (lab.getBounds().y), 1f, 0.75f);
  }

  @Override
  public void update(GameObject obj, float deltaTime) {

  }

}
