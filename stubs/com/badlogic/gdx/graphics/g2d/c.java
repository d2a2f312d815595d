// Stand-in for libGDX's BitmapFont under its obfuscated name: drawing is inert; keeps its colour and line height for text sizes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class c {
    float lineHeight = 28;
    Color color = Color.WHITE;

    /** setColor */
    public void a(Color color) { this.color = color; }

    /** draw */
    public GlyphLayout a(l batch, String str, float x, float y) { return a(batch, str, x, y, 0, 0, false); }

    public void a(l batch, e layout, float x, float y) { }

    public GlyphLayout a(l batch, String str, float x, float y, float targetWidth, int halign, boolean wrap) {
        GlyphLayout layout = new GlyphLayout();
        layout.set(this, str, targetWidth, wrap);
        return layout;
    }
}
