package com.badlogic.gdx.graphics.g2d;

public class m {
    public com.badlogic.gdx.graphics.g2d.n a(String p0) { return null; }
}
