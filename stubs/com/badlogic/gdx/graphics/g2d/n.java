// Stand-in for libGDX's TextureAtlas.AtlasRegion under its obfuscated name: an atlas entry (name, index, bounds on its page).
package com.badlogic.gdx.graphics.g2d;

public class n extends TextureRegion {
    String name;
    int index = -1, x, y, width, height;

    /** flip */
    public void a(boolean x, boolean y) { flip(x, y); }

    @Override
    public String toString() { return name; }
}
