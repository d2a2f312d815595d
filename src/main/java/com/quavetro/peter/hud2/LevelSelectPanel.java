/*
 * Shows the info card for the level in focus: a screenshot, a name typed out letter by letter and
 * then scrolled sideways, and up to three stars. The constructor builds the entries once and keys
 * them by the tag's picture name; draw, update and refreshLabels look them up by that key. reset
 * restarts typing and scrolling and sets the score. drawText records the label width, and update
 * uses it to wrap the scroll.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.levels.LevelTag;

import java.util.HashMap;
import java.util.Map;

public class LevelSelectPanel {
    /**
     * The key is the tag's picture name, so if two tags share a picture, the later tag's entry
     * replaces the earlier one.
     */
    private final Map<String, LevelEntry> entries = new HashMap<String, LevelEntry>();
    private TextureRegion frameTexture;
    private TextureRegion starTexture;
    private TextureRegion starEmptyTexture;
    private float typingTimer = 0;
    private int charIndex = 0;
    private int score = 0;
    private float scrollOffset = 0;
    private float scrollSpeed = 16f;
    private float scrollTimer = 0;
    /**
     * Set by drawText and read by update, so before the first draw the scroll wrap uses a width of
     * 0.
     */
    private float lastLabelWidth = 0;
    private final float x;
    private final float y;

    public LevelSelectPanel(TextureAtlas skinAtlas, Array<LevelTag> tags, float panelX, float panelY) {

        frameTexture = skinAtlas.findRegion("screenshot-frame");
        starTexture = skinAtlas.findRegion("star");
        starEmptyTexture = skinAtlas.findRegion("star-empty");
        this.x = panelX;
        this.y = panelY;

        for (LevelTag tag : tags) {
            LevelEntry entry = new LevelEntry();
            entry.setPicture(skinAtlas.findRegion(tag.getLevelPicture()));
            entry.setName(LanguageManager.getInstance().getString(tag.getLevelName()));
            entries.put(tag.getLevelPicture(), entry);
        }
    }

    private void drawText(BitmapFont font, GlyphLayout layout, SpriteBatch b, LevelEntry entry) {
        font.setColor(Palette.GREEN);
        layout.setText(font, entry.getName());
        lastLabelWidth = layout.width;
        // The substring is clamped to the name's length, for example charIndex 3 on "Moon" gives
        // "Moo". x is the panel x less 48, less half the full width, plus the scroll offset.
        font.draw(b, entry.getName().substring(0, Math.min(charIndex, entry.getName().length())), x - 48 - layout.width / 2 + scrollOffset, y - 28);
        font.setColor(Palette.WHITE);
    }

    private void drawScreenshot(SpriteBatch b, LevelEntry entry) {
        // Blending is off only for the screenshot, so it is drawn opaque; it is turned back on for
        // the later draws.
        b.disableBlending();

        b.draw(entry.getPicture(), 4 + x, 28 + y, 100, 80);
        b.enableBlending();
    }

    /**
     * Thresholds are strict: a score of 100 gives no star, 101 gives one, over 300 gives three.
     */
    private void drawStars(SpriteBatch b) {
        if (score > 100)
            b.draw(starTexture, 10 + x, y, 24, 24);
        else b.draw(starEmptyTexture, 10 + x, y, 24, 24);

        if (score > 200)
            b.draw(starTexture, 44 + x, y, 24, 24);
        else b.draw(starEmptyTexture, 44 + x, y, 24, 24);

        if (score > 300)
            b.draw(starTexture, 78 + x, y, 24, 24);
        else b.draw(starEmptyTexture, 78 + x, y, 24, 24);
    }

    public void draw(BitmapFont font, GlyphLayout layout, SpriteBatch b, LevelTag tag) {
        // The tag must be one of those given to the constructor, otherwise entry is null.
        LevelEntry entry = entries.get(tag.getLevelPicture());
        drawScreenshot(b, entry);
        drawText(font, layout, b, entry);
        if (tag.isShowStar()) drawStars(b);
    }

    public void drawFrame(SpriteBatch b) {
        b.draw(frameTexture, x, y, 104, 112);
    }

    public void refreshLabels(Array<LevelTag> tags) {

        for (LevelTag tag : tags) {
            // Only the names change; the pictures and the typing progress stay as they are.
            entries.get(tag.getLevelPicture()).setName(LanguageManager.getInstance().getString(tag.getLevelName()));
        }

    }

    public void update(LevelTag tag, float delta) {
        // type the name one character at a time, then scroll it
        if (charIndex < entries.get(tag.getLevelPicture()).getName().length()) {
            typingTimer += delta;
            // Adds one character every 0.2 seconds, so a 5-letter name is fully typed after about
            // 1 second.
            if (typingTimer > .2f) {
                typingTimer -= .2f;
                charIndex++;
            }
        } else {
            // After typing ends, the label moves 16 left every 0.5 seconds. Example: with a width
            // of 100, once the offset drops below -120 it jumps to 155 and starts again from the
            // right.
            scrollTimer -= delta;
            if (scrollTimer < 0) {
                scrollTimer += .5f;
                scrollOffset -= scrollSpeed;
                if (scrollOffset < -20 - lastLabelWidth) scrollOffset = 105 + lastLabelWidth / 2;
            }

        }
    }

    /**
     * Restarts typing and scrolling; scrollTimer 1 delays the first scroll step by a second. A null tag
     * zeroes score whatever levelScore is.
     */
    public void reset(LevelTag tag, int levelScore) {
        charIndex = 0;
        scrollOffset = 0;
        scrollTimer = 1;
        if (tag != null) {
            score = levelScore;
        } else {
            score = 0;
        }
    }
}
