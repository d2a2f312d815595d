package com.badlogic.gdx.graphics.g2d;

public class n extends com.badlogic.gdx.graphics.g2d.TextureRegion {
    public void a(boolean p0, boolean p1) {  }
}
