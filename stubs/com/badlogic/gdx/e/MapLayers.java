package com.badlogic.gdx.e;

public class MapLayers {
    public com.badlogic.gdx.e.MapLayer a(int p0) { return null; }
}
