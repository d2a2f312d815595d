package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends com.badlogic.gdx.graphics.g2d.m {
    public com.badlogic.gdx.graphics.g2d.n a(String p0) { return null; }
    public com.badlogic.gdx.graphics.g2d.TextureRegion findRegion(String p0) { return null; }
}
