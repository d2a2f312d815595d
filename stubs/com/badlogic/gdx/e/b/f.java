package com.badlogic.gdx.e.b;

public class f extends com.badlogic.gdx.e.MapLayer {
    public com.badlogic.gdx.e.b.Cell a(int p0, int p1) { return null; }
}
