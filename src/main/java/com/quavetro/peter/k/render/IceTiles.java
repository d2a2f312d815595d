/*
 * Draws a tiled ice wall whose size and edge images depend on the object's facing, using 2 unit
 * tiles. RIGHT gives a grid 19 tiles wide and 11 high, and any other facing gives 12 by 7. render
 * lays the two edge columns tile by tile and fills the interior with one stretched, black-tinted
 * region. For LEFT it also adds a cave entrance higher up. load must run first to set the regions,
 * and update only advances the timer.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;

public class IceTiles implements EntityRenderer {

  private TextureRegion tilesRegion;
  private TextureRegion leftTileRegion;
  private TextureRegion leftTileBRegion;
  private TextureRegion rightTileRegion;
  private TextureRegion rightTileBRegion;
  private TextureRegion caveEntranceRegion;

  @Override
  public int getLayer() {
    return 3;
  }

  @Override
  public void load(AssetManager assets) {
    TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
    tilesRegion = atlas.findRegion("ice-tiles");
    leftTileRegion = atlas.findRegion("ice-tiles-left");
    leftTileBRegion = atlas.findRegion("ice-tiles-left-B");
    rightTileRegion = atlas.findRegion("ice-tiles-right");
    rightTileBRegion = atlas.findRegion("ice-tiles-right-B");
    caveEntranceRegion = atlas.findRegion("ice-cave-entrance-left");
  }

  @Override
  public void render(SpriteBatch batch, GameObject iceTiles) {
    int width = iceTiles.facing == Direction.RIGHT ? 19 : 12;
    int height = iceTiles.facing == Direction.RIGHT ? 11 : 7;

    // left and right edge columns
    for (int y = 0; y < height; y++) {
      // Only LEFT draws the plain left edge; RIGHT and every other facing draw the B variant
      // tinted black.
      if (iceTiles.facing == Direction.LEFT) {
        batch.draw(leftTileRegion,
            iceTiles.getBounds().x,
            iceTiles.getBounds().y + (2 * y),
            2f, 2f);
      } else {
        // The BLACK / WHITE pair brackets each B-variant call and must stay matched around it.
        batch.setColor(Color.BLACK);
        batch.draw(leftTileBRegion,
            iceTiles.getBounds().x,
            iceTiles.getBounds().y + (2 * y),
            2f, 2f);
        batch.setColor(Color.WHITE);
      }
      // The same test for the right edge: only RIGHT uses the plain image. For RIGHT the column
      // sits at x + 2 * 18 = x + 36, the last tile slot.
      if (iceTiles.facing == Direction.RIGHT) {
        batch.draw(rightTileRegion,
            iceTiles.getBounds().x + (2 * (width - 1)),
            iceTiles.getBounds().y + (2 * y),
            2f, 2f);
      } else {
        batch.setColor(Color.BLACK);
        batch.draw(rightTileBRegion,
            iceTiles.getBounds().x + (2 * (width - 1)),
            iceTiles.getBounds().y + (2 * y),
            2f, 2f);
        batch.setColor(Color.WHITE);
      }
    }

    // interior between the edge columns
    batch.disableBlending();
    // The interior starts 2 units in and spans width - 2 tiles, 34 by 22 units for RIGHT. Blending
    // and tint stay set on the batch for all later draws, which is why both are restored right
    // after this one draw.
    batch.setColor(Color.BLACK);
    batch.draw(tilesRegion,
        iceTiles.getBounds().x + 2f,
        iceTiles.getBounds().y,
        (width - 2) * 2, height * 2);
    batch.setColor(Color.WHITE);
    batch.enableBlending();

    if (iceTiles.facing == Direction.LEFT) {
      // The entrance is drawn twice, 3.5 units apart, covering y + 13.25 to y + 20.25, half a unit
      // left of the wall.
      batch.draw(caveEntranceRegion, iceTiles.getBounds().x - 0.5f, iceTiles.getBounds().y + 13.25f,
          2.5f, 3.5f);
      batch.draw(caveEntranceRegion, iceTiles.getBounds().x - 0.5f, iceTiles.getBounds().y + 13.25f + 3.5f,
          2.5f, 3.5f);
    }
  }

  @Override
  public void update(GameObject iceTiles, float deltaTime) {
    iceTiles.timer += deltaTime;
  }

}
