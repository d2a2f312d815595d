package com.badlogic.gdx.graphics.g2d;

public class e extends com.badlogic.gdx.graphics.g2d.GlyphLayout {
    public e() { }
    public float b_3;
    public float c_3;
    public void a(com.badlogic.gdx.graphics.g2d.c p0, String p1) {  }
    public void a(com.badlogic.gdx.graphics.g2d.c p0, String p1, com.badlogic.gdx.graphics.Color p2, float p3, int p4, boolean p5) {  }
}
