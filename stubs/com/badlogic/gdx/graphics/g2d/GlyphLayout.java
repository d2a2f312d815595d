package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public GlyphLayout() { }
    public float width;
    public float height;
    public void setText(com.badlogic.gdx.graphics.g2d.BitmapFont p0, String p1) {  }
    public void setText(com.badlogic.gdx.graphics.g2d.BitmapFont p0, String p1, com.badlogic.gdx.graphics.Color p2, float p3, int p4, boolean p5) {  }
}
