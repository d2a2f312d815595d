// Stand-in for libGDX's Color under its obfuscated name, with the statics b (BLACK) and c (WHITE).
package com.badlogic.gdx.graphics;

public class b extends Color {
    public static final b b = new b(0, 0, 0, 1);
    public static final b c = new b(1, 1, 1, 1);

    public b(float r, float g, float blue, float alpha) { super(r, g, blue, alpha); }
}
