// Stand-in for libGDX's GlyphLayout: no glyphs; width/height are estimated from the text length and the font's line height.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class GlyphLayout {
    public float width;
    public float height;

    public GlyphLayout() { }

    public void setText(BitmapFont font, String str) { set(font, str, 0, false); }

    public void setText(BitmapFont font, String str, Color color, float targetWidth, int halign, boolean wrap) { set(font, str, targetWidth, wrap); }

    void set(c font, String str, float targetWidth, boolean wrap) {
        int lines = 0;
        width = 0;
        for (String line : str.split("\n", -1)) {
            float w = line.length() * font.lineHeight / 2;
            int n = wrap && targetWidth > 0 ? Math.max(1, (int) Math.ceil(w / targetWidth)) : 1;
            lines += n;
            width = Math.max(width, n > 1 ? targetWidth : w);
        }
        height = font.lineHeight * 0.7f + (lines - 1) * font.lineHeight;
    }
}
