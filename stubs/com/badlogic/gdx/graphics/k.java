// Stand-in for libGDX's Pixmap under its obfuscated name: a plain RGBA8888 pixel buffer.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

public class k {
    final int width, height;
    private final ByteBuffer pixels;

    public k(int width, int height, c format) {
        this.width = width;
        this.height = height;
        this.pixels = ByteBuffer.allocateDirect(width * height * 4);
    }

    /** getPixels */
    public ByteBuffer h() { return pixels; }

    /** dispose */
    public void d() { }

    public enum c {
        RGBA8888;
    }
}
