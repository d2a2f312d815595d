// Stand-in for libGDX's BitmapFont: reads the .fnt file's line height and checks its page files; drawing is inert.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont extends c {
    public BitmapFont(com.badlogic.gdx.c.a fontFile) {
        String text = new String(fontFile.o(), StandardCharsets.ISO_8859_1);
        Matcher height = Pattern.compile("lineHeight=(\\d+)").matcher(text);
        if (height.find()) lineHeight = Integer.parseInt(height.group(1));
        Matcher page = Pattern.compile("page id=\\d+ file=\"([^\"]+)\"").matcher(text);
        while (page.find()) {
            if (!fontFile.sibling(page.group(1)).d()) throw new RuntimeException("Couldn't load font page: " + fontFile.sibling(page.group(1)));
        }
    }

    public void setColor(Color color) { a(color); }

    public Color getColor() { return color; }

    public GlyphLayout draw(l batch, String str, float x, float y) { return a(batch, str, x, y); }

    public void draw(l batch, GlyphLayout layout, float x, float y) { }
}
