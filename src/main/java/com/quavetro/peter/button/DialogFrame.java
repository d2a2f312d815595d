package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Builds a frame from 32 by 32 tiles using four textures; the other corners and edges come from
 * nwCorner, northEdge and westEdge.
 */
public class DialogFrame {

    private AtlasRegion nwCorner;
    private AtlasRegion northEdge;
    private AtlasRegion westEdge;
    private AtlasRegion center;
    private final float tileWidth = 32;
    private final float tileHeight = 32;

    /**
     * loadSkins must run first. With the textures unset, the first tile (i = 0, j = 0) calls
     * draw with the unset nwCorner and throws a NullPointerException.
     */
    public void drawFrame(int x, int y, int cols, int rows, SpriteBatch sb) {
        // Sizes below 3 are raised to 3 so there are always two corners and a middle, giving at
        // least 96 by 96; cols 5, rows 4 covers 160 by 128.
        int colCount = Math.max(3, cols);
        int rowCount = Math.max(3, rows);

        // the nw corner, n edge and w edge are flipped to draw the other sides, then flipped back
        for (int i = 0; i < colCount; ++i) {
            for (int j = 0; j < rowCount; ++j) {
                if (i == 0) {
                    if (j == 0) {
                        // nwCorner is drawn unchanged only at i = 0, j = rowCount - 1. The other
                        // corners use the (false, true), (true, true) and (true, false) call
                        // pairs.
                        nwCorner.flip(false, true);
                        sb.draw(nwCorner, x, y, tileWidth, tileHeight);
                        nwCorner.flip(false, true);
                    } else if (j == rowCount - 1) {
                        sb.draw(nwCorner, x, j * tileHeight + y, tileWidth, tileHeight);
                    } else {
                        sb.draw(westEdge, x, j * tileHeight + y, tileWidth, tileHeight);
                    }
                } else if (i == colCount - 1) {
                    if (j == 0) {
                        // Each of these call pairs must stay matched, because the same texture is
                        // drawn again later in the loop.
                        nwCorner.flip(true, true);
                        sb.draw(nwCorner, i * tileWidth + x, y, tileWidth, tileHeight);
                        nwCorner.flip(true, true);
                    } else if (j == rowCount - 1) {
                        nwCorner.flip(true, false);
                        sb.draw(nwCorner, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                        nwCorner.flip(true, false);
                    } else {
                        westEdge.flip(true, false);
                        sb.draw(westEdge, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                        westEdge.flip(true, false);
                    }
                } else if (j == 0) {
                    // Row j = 0 gets northEdge with the (false, true) pair; row rowCount - 1 gets it
                    // unchanged.
                    northEdge.flip(false, true);
                    sb.draw(northEdge, i * tileWidth + x, y, tileWidth, tileHeight);
                    northEdge.flip(false, true);
                } else if (j == rowCount - 1) {
                    sb.draw(northEdge, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                } else {
                    sb.draw(center, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                }
            }
        }
    }

    /**
     * Must be called before drawFrame; calling it again replaces all four textures.
     */
    public void loadSkins(TextureAtlas atlas) {
        center = atlas.findRegion("dialog-center");
        nwCorner = atlas.findRegion("dialog-border-nw");
        northEdge = atlas.findRegion("dialog-border-n");
        westEdge = atlas.findRegion("dialog-border-w");
    }

}
