package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class CreditsPanel {

    private Array<String> lines = new Array<String>();
    private final BitmapFont font;
    private final GlyphLayout layout;

    public CreditsPanel(BitmapFont font, GlyphLayout layout) {
        this.font = font;
        this.layout = layout;
        lines.add("*Example Studio 2018*");
        lines.add("");
        lines.add("Alex Example");
        lines.add("Sam Sample");
        lines.add("Jordan Placeholder");
        lines.add("Casey Demo");
    }

    /**
     * Lines stack downward from topY, each step being line height plus 6; the first line already
     * sits one step below topY. x is half of maxX minus minX less half the line width: span 320
     * and width 100 give x 110.
     */
    public void draw(SpriteBatch b, float minX, float topY, float maxX) {
        int k = 0;
        for (String line : lines) {
            k++;
            layout.setText(font, line);
            float x = (maxX - minX) / 2 - layout.width/2;
            font.draw(b, line, x, topY - (layout.height + 6) * k);
        }
    }
}
