/*
 * Runs a timed intro from accumulated update time. It shows the presents caption from 1 to 5 and
 * the title from 8 to 15, moves a sprite from 20 to 30, and from 80 to 85 shows a prompt with a
 * blinking click icon and enables SHOOT. render draws the caption and renderSprites draws the
 * sprites, both from state that update last set; isFinished reports 85 reached.
 */
package com.quavetro.peter.intro;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.languages.LanguageManager;

public class IntroScreen
{

    private final float spriteStartTime = 20.0f;
    private final float promptStartTime = 80.0f;

    /**
     * Read once when the screen is built, so a later language change does not alter it.
     */
    private final String presentsText = LanguageManager.getInstance().getString("intro.quavetro-presents");
    private final String titleText = "Peter O' Dactile";
    private final String blankText = "";

    private float elapsed = 0.0f;

    private String caption = "";

    private boolean showMovingSprite = false;
    private boolean showPrompt = false;

    private float spriteY = 200.0f;

    private boolean blinkOn = false;
    private float blinkTimer = 0.5f;

    public IntroScreen()
    {

    }

    /**
     * Counts down and, once below zero, flips blinkOn and resets to 0.5, dropping the overshoot,
     * so each phase lasts a little over 0.5.
     */
    private void updateBlink(final float deltaTime)
    {
        blinkTimer -= deltaTime;
        // Cycle
        if (blinkTimer < 0)
        {
            blinkOn = !blinkOn;
            blinkTimer = 0.5f;
        }
    }

    /**
     * With offset 20 it holds 200 until 21, then goes 200 to 300 over 21–23 via Interpolation.pow2
     * (elapsed 22 gives 0.5). It is 200 again at 24–25, then goes 200 to 100 over 25–27. Outside
     * these windows it keeps its last value.
     */
    private void updateSpriteY(final float offset)
    {
        if (elapsed < (offset + 1.0f))
        {
            spriteY = 200;
        }
        if (elapsed > (offset + 1.0f) && elapsed < (offset + 3.0f))
        {
            spriteY = Math.round(Interpolation.pow2.apply(200, 300, (elapsed - (offset + 1)) / 2));
        }
        if (elapsed > (offset + 4.0f) && elapsed < (offset + 5.0f))
        {
            spriteY = 200;
        }
        if (elapsed > (offset + 5.0f) && elapsed < (offset + 7.0f))
        {
            // At elapsed 26 the fraction is 0.5 and pow2 gives 0.5, so spriteY is 150.
            spriteY = Math.round(Interpolation.pow2.apply(200, 100, (elapsed - (offset + 5)) / 2));
        }
    }

    public void update(final float deltaTime)
    {
        elapsed += deltaTime;

        // Cleared each update, so the caption is empty outside both windows; the bounds are
        // strict, so exactly 1.0 shows nothing.
        caption = "";

        if (elapsed > 1.0f && elapsed < 5.0f)
        {
            caption = presentsText;
        }
        if (elapsed > 8.0f && elapsed < 15.0f)
        {
            caption = titleText;
        }

        // spriteY is only updated inside this window, so after 30 the sprite stops being drawn.
        showMovingSprite = (elapsed > (spriteStartTime) && elapsed < 30f);

        if (showMovingSprite)
        {
            updateSpriteY(spriteStartTime);
        }

        showPrompt = (elapsed > promptStartTime && elapsed < 85);

        if (showPrompt)
        {
            // Called on every update inside the window, not once.
            InputManager.getInstance().enable(GameAction.SHOOT);

            updateBlink(deltaTime);
        }
    }

    /**
     * The timeline is over once the start prompt has been shown.
     */
    public boolean isFinished()
    {
        return elapsed >= 85;
    }

    public void render(final GlyphLayout layout, final SpriteBatch batcher, final BitmapFont font)
    {
        layout.setText(font, caption);
        font.setColor(Palette.WHITE);
        // Centres the caption on x 168 using the measured layout; y is 300 less half the text
        // height.
        font.draw(batcher, caption, 168 - (layout.width / 2), 300 - (layout.height / 2));
    }

    public void renderSprites(final AtlasRegion pointer, final AtlasRegion clickIcon, final SpriteBatch batcher)
    {
        if (showMovingSprite)
        {
            batcher.draw(pointer, 200, spriteY, 102, 128);
        }
        if (showPrompt)
        {
            // The prompt draws the pointer at a fixed y of 200, apart from the moving sprite.
            batcher.draw(pointer, 200, 200, 102, 128);
            if (blinkOn)
            {
                batcher.draw(clickIcon, 170, 320, 40, 44);
            }
        }
    }
}
