package com.badlogic.gdx.utils.c;

public class a extends com.badlogic.gdx.utils.c.b {
    public a(float w, float h, com.badlogic.gdx.graphics.Camera cam) { super(null, w, h, cam); }
}
