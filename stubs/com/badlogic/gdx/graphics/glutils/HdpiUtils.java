// Stand-in for libGDX's HdpiUtils: glViewport a(x, y, w, h) is inert.
package com.badlogic.gdx.graphics.glutils;

public class HdpiUtils {
    public static void a(int x, int y, int width, int height) { }
}
