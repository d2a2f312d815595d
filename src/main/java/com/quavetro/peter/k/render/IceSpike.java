/*
 * Draws a static ice spike as two stacked pieces: a 0.75 by 3.75 tip at the object's bounds, and a
 * wider 1.75 by 4.5 body directly above it, shifted 0.75 units left. load caches both regions from
 * the gameplay atlas before render. update does nothing, so the spike never changes.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class IceSpike implements EntityRenderer {

  private TextureRegion spikeRegion;
  private TextureRegion tipRegion;

  @Override
  public int getLayer() {
    return 0;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    spikeRegion = atlas.findRegion("ice-spike");
    tipRegion = atlas.findRegion("ice-spike-tip");
  }

  @Override
  public void render(SpriteBatch batch, GameObject iceSpike) {
    batch.draw(spikeRegion,
        iceSpike.getBounds().x - 0.75f,
        iceSpike.getBounds().y + 3.75f,
        1.75f, 4.5f);
    batch.draw(tipRegion,
        iceSpike.getBounds().x,
        iceSpike.getBounds().y, 0.75f, 3.75f);
  }

  @Override
  public void update(GameObject obj, float deltaTime) {
  }

}
