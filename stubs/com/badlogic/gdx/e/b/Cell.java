// Stand-in for libGDX's TiledMapTileLayer.Cell: present where the layer has a tile.
package com.badlogic.gdx.e.b;

public class Cell {
}
