package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Draws a 20-column entrance with a stepped ceiling and floor of three rows each, plus a wall band
 * between them. Tiles are 2 units wide on a 1-unit step, so neighbours overlap by one.
 */
public class SatelliteEntranceRenderer implements EntityRenderer {
    private TextureRegion topTile;
    private TextureRegion wallTile;
    private TextureRegion floorTile;

    private final int columns = 20;
    private final int rows = 3;

    @Override
    public int getLayer() {
        return 99;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        topTile = gameplayAtlas.findRegion("tile-entrada-satelite-teto");
        wallTile = gameplayAtlas.findRegion("tile-entrada-satelite-parede");
        floorTile = gameplayAtlas.findRegion("tile-entrada-satelite-chao");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                // Row j covers columns j through 16 + j, because i < 17 + j. Row 0 is 0–16, row 2
                // is 2–18. Ceiling rows climb from y + 11 and floor rows descend from y + 3.
                if ((i >= j) && ((columns - i) > (rows - j))) {
                    batch.draw(topTile, gameObject.getBounds().x + i, gameObject.getBounds().y + 11 + j, 2, 1);
                    batch.draw(floorTile, gameObject.getBounds().x + i, (gameObject.getBounds().y + 3) - j, 2, 1);
                }
            }

            // The wall covers columns 0–16, matching row 0. It spans y + 4 to y + 11, from the top
            // of the floor tile to the ceiling.
            if (i < 17) {
                batch.disableBlending();
                batch.draw(wallTile, gameObject.getBounds().x + i, gameObject.getBounds().y + 4, 1, 7);
                batch.enableBlending();
            }
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        gameObject.timer += delta;
    }
}
