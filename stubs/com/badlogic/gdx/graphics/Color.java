// Stand-in for libGDX's Color: static WHITE and the obfuscated statics b (BLACK) and c (WHITE); channels are named r, g, blue, alpha.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final b b = new b(0, 0, 0, 1);
    public static final b c = new b(1, 1, 1, 1);
    public float r, g, blue, alpha;

    public Color(float r, float g, float blue, float alpha) {
        this.r = r;
        this.g = g;
        this.blue = blue;
        this.alpha = alpha;
    }
}
