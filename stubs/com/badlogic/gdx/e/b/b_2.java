// Stand-in for libGDX's TiledMap under its obfuscated name: its layers.
package com.badlogic.gdx.e.b;

import com.badlogic.gdx.e.MapLayers;

public class b_2 {
    private final MapLayers layers = new MapLayers();

    /** getLayers */
    public MapLayers a() { return layers; }

    public void dispose() { }
}
