// Stand-in for libGDX's ScreenUtils under its obfuscated name: the frame buffer reads as blank pixels.
package com.badlogic.gdx.utils;

public class ac {
    public static byte[] a(int x, int y, int w, int h, boolean flipY) { return new byte[w * h * 4]; }
}
