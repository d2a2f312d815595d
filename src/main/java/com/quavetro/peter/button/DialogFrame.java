package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;

/**
 * Builds a frame from 32 by 32 tiles using four textures; the other corners and edges come from
 * nwCorner, northEdge and westEdge.
 */
public class DialogFrame {

    private n nwCorner;
    private n northEdge;
    private n westEdge;
    private n center;
    private final float tileWidth = 32;
    private final float tileHeight = 32;

    /**
     * loadSkins must run first. With the textures unset, the first tile (i = 0, j = 0) calls
     * nwCorner.a and throws a NullPointerException.
     */
    public void drawFrame(int x, int y, int cols, int rows, l sb) {
        // Sizes below 3 are raised to 3 so there are always two corners and a middle, giving at
        // least 96 by 96; cols 5, rows 4 covers 160 by 128.
        int width = Math.max(3, cols);
        int height = Math.max(3, rows);

        // the nw corner, n edge and w edge are flipped to draw the other sides, then flipped back
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                if (i == 0) {
                    if (j == 0) {
                        // nwCorner is drawn unchanged only at i = 0, j = height - 1. The other
                        // corners use the (false, true), (true, true) and (true, false) call
                        // pairs.
                        nwCorner.a(false, true);
                        sb.a(nwCorner, x, y, tileWidth, tileHeight);
                        nwCorner.a(false, true);
                    } else if (j == height - 1) {
                        sb.a(nwCorner, x, j * tileHeight + y, tileWidth, tileHeight);
                    } else {
                        sb.a(westEdge, x, j * tileHeight + y, tileWidth, tileHeight);
                    }
                } else if (i == width - 1) {
                    if (j == 0) {
                        // Each of these call pairs must stay matched, because the same texture is
                        // drawn again later in the loop.
                        nwCorner.a(true, true);
                        sb.a(nwCorner, i * tileWidth + x, y, tileWidth, tileHeight);
                        nwCorner.a(true, true);
                    } else if (j == height - 1) {
                        nwCorner.a(true, false);
                        sb.a(nwCorner, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                        nwCorner.a(true, false);
                    } else {
                        westEdge.a(true, false);
                        sb.a(westEdge, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                        westEdge.a(true, false);
                    }
                } else if (j == 0) {
                    // Row j = 0 gets northEdge with the (false, true) pair; row height - 1 gets it
                    // unchanged.
                    northEdge.a(false, true);
                    sb.a(northEdge, i * tileWidth + x, y, tileWidth, tileHeight);
                    northEdge.a(false, true);
                } else if (j == height - 1) {
                    sb.a(northEdge, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                } else {
                    sb.a(center, i * tileWidth + x, j * tileHeight + y, tileWidth, tileHeight);
                }
            }
        }
    }

    /**
     * Must be called before drawFrame; calling it again replaces all four textures.
     */
    public void loadSkins(m atlas) {
        center = atlas.a("dialog-center");
        nwCorner = atlas.a("dialog-border-nw");
        northEdge = atlas.a("dialog-border-n");
        westEdge = atlas.a("dialog-border-w");
    }

}
