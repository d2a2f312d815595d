// Stand-in for libGDX's GlyphLayout under its obfuscated name: b_3/c_3 are width/height, filled together with them.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class e extends GlyphLayout {
    public float b_3;
    public float c_3;

    public e() { }

    /** setText */
    public void a(c font, String str) { set(font, str, 0, false); }

    public void a(c font, String str, Color color, float targetWidth, int halign, boolean wrap) { set(font, str, targetWidth, wrap); }

    @Override
    void set(c font, String str, float targetWidth, boolean wrap) {
        super.set(font, str, targetWidth, wrap);
        b_3 = width;
        c_3 = height;
    }
}
