package com.badlogic.gdx.e.b;

public class b_2 {
    public com.badlogic.gdx.e.MapLayers a() { return null; }
    public void dispose() {  }
}
