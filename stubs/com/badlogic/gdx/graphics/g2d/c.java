package com.badlogic.gdx.graphics.g2d;

public class c {
    public void a(com.badlogic.gdx.graphics.Color p0) {  }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout a(com.badlogic.gdx.graphics.g2d.l p0, String p1, float p2, float p3) { return null; }
    public void a(com.badlogic.gdx.graphics.g2d.l p0, com.badlogic.gdx.graphics.g2d.e p1, float p2, float p3) {  }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout a(com.badlogic.gdx.graphics.g2d.l p0, String p1, float p2, float p3, float p4, int p5, boolean p6) { return null; }
}
