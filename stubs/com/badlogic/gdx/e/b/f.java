// Stand-in for libGDX's TiledMapTileLayer under its obfuscated name: cells by (x, y), y counted from the bottom row.
package com.badlogic.gdx.e.b;

public class f extends com.badlogic.gdx.e.MapLayer {
    private final int width, height;
    private final Cell[] cells;

    /** gids in file order: row 0 is the top row. */
    public f(int width, int height, int[] gids) {
        this.width = width;
        this.height = height;
        this.cells = new Cell[width * height];
        for (int i = 0; i < cells.length && i < gids.length; i++) {
            int gid = gids[i] & 0x1FFFFFFF;
            if (gid != 0) cells[(height - 1 - i / width) * width + i % width] = new Cell();
        }
    }

    /** getCell: null outside the layer or where there is no tile. */
    public Cell a(int x, int y) {
        return x < 0 || y < 0 || x >= width || y >= height ? null : cells[y * width + x];
    }
}
