package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.c {
    public void setColor(com.badlogic.gdx.graphics.Color p0) {  }
    public com.badlogic.gdx.graphics.Color getColor() { return null; }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout draw(com.badlogic.gdx.graphics.g2d.l p0, String p1, float p2, float p3) { return null; }
    public void draw(com.badlogic.gdx.graphics.g2d.l p0, com.badlogic.gdx.graphics.g2d.GlyphLayout p1, float p2, float p3) {  }
}
