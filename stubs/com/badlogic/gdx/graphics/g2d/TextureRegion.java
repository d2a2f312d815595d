// Stand-in for libGDX's TextureRegion: no pixels; flip toggles the stored flags.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    boolean flipX, flipY;

    public void flip(boolean x, boolean y) {
        if (x) flipX = !flipX;
        if (y) flipY = !flipY;
    }
}
