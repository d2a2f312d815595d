/*
 * Holds one localized line of text, centred across 336 units, and draws it in white. When
 * scrolling is set, update shifts the text left in steps, and draw renders two copies 336 units
 * apart so the text wraps around.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;

public class NextMissionLabel {
    private final String textKey;
    private String text;
    private float textX;
    private float scrollTimer = 0.5f;
    private float scrollSpeed = 16.8f;
    private boolean scrolling = false;
    private final float offsetX;
    private final float offsetY;
    private final BitmapFont font;
    private final GlyphLayout layout;

    public NextMissionLabel(BitmapFont font, GlyphLayout layout, float offsetX, float offsetY, String textKey) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.font = font;
        this.layout = layout;
        this.textKey = textKey;
        refresh();
    }

    public void refresh() {
        text = LanguageManager.getInstance().getString(textKey);
        layout.setText(font, text);
        // 168 is half of 336, so the text is centred. Example:
        // width 100 gives 118.
        textX = 168 - layout.width / 2;
    }

    /**
     * Every half second the text steps 16.8 units left; once it passes -336 it jumps forward 336,
     * and the second copy at textX + 336 keeps the jump from showing. The timer is topped up by
     * 0.5 rather than reset, so leftover time carries over.
     */
    public void update(float delta) {
        if (scrolling) {
            scrollTimer -= delta;
            if (scrollTimer < 0) {
                scrollTimer += 0.5;
                textX -= scrollSpeed;
                if (textX < -336) {
                    textX += 336;
                }
            }
        }
    }

    public void draw(SpriteBatch batch) {
        font.setColor(Palette.WHITE);
        if (scrolling) {
            font.draw(batch, text, textX + offsetX, offsetY);
            font.draw(batch, text, textX + 336 + offsetX, offsetY);
        } else {
            font.draw(batch, text, textX, offsetY);
        }
    }
}
