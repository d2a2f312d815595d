/*
 * Draws a police monkey on the ground, choosing among an upward-facing pose, a default pose and a
 * dead pose. load caches all three regions from the gameplay atlas before render. update advances
 * the timer, while render chooses only by state and facing.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

class PoliceMonkey implements EntityRenderer {

  private TextureRegion groundRegion;
  private TextureRegion groundUpRegion;
  private TextureRegion deadRegion;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    groundRegion = atlas.findRegion("police-monkey-ground");
    groundUpRegion = atlas.findRegion("police-monkey-ground-up");
    deadRegion = atlas.findRegion("police-monkey-dead");
  }

  @Override
  public void render(SpriteBatch batch, GameObject monkey) {
    // DYING is tested first, so a dying monkey shows the dead region even when facing UP. Every
    // facing other than UP uses the ground region.
    if (monkey.state == PlayerState.DYING) {
      // The dead pose is drawn 1.25 wide, narrower than the 1.5 square used for the live poses,
      // from the same corner half a unit left of the bounds.
      batch.draw(deadRegion,
          monkey.getBounds().x - 0.5f,
          monkey.getBounds().y,
          1.25f, 1.5f);
    } else if (monkey.facing == Direction.UP) {
      batch.draw(groundUpRegion,
          monkey.getBounds().x - 0.5f,
          monkey.getBounds().y, 1.5f, 1.5f);
    } else {
      batch.draw(groundRegion,
          monkey.getBounds().x - 0.5f,
          monkey.getBounds().y, 1.5f, 1.5f);
    }
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
    obj.timer += deltaTime;
  }

}
