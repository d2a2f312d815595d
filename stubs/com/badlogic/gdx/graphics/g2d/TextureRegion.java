package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    public void flip(boolean p0, boolean p1) {  }
}
