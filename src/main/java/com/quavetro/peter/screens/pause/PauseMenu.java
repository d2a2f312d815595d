/*
 * Builds the pause overlay's buttons, whose click listeners call into the level runner and the
 * screenshot taker. Each frame, update passes input to the buttons active in the current state,
 * and render draws that state. The state depends on two things: the confirming flag, which the
 * leave button sets and the no button clears, and whether screenshotTaker.getTexture() returns a
 * texture. update tests confirming first, while render tests the texture first.
 */
package com.quavetro.peter.screens.pause;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.button.DialogFrame;
import com.quavetro.peter.languages.LanguageManager;

/**
 * Pause overlay with three states. The leave confirmation, a screenshot preview while
 * screenshotTaker.getTexture() is non-null, and the normal menu.
 */
public class PauseMenu {
    private final GlyphLayout layout = new GlyphLayout();
    private com.quavetro.peter.button.Button continueButton;
    private com.quavetro.peter.button.Button leaveButton;
    private com.quavetro.peter.button.Button yesButton;
    private com.quavetro.peter.button.Button noButton;
    private com.quavetro.peter.button.Button takePictureButton;
    private com.quavetro.peter.button.Button shareButton;
    private com.quavetro.peter.button.Button backButton;

    private final com.quavetro.peter.gameplay.ScreenshotTaker screenshotTaker;

    private DialogFrame frame = new DialogFrame();
    private BitmapFont font;
    private String pausedText;
    private String confirmText;

    /**
     * Cleared by hideLeaveButton and never set back here; once it is cleared, the leave button is
     * neither updated nor drawn.
     */
    private boolean leaveVisible = true;

    boolean confirming = false;

    /**
     * Y of the one-row frame that sets off the take-picture button, which sits 28 units above it
     * at 428.
     */
    int dividerY = 400;

    public PauseMenu(final Viewport viewport, TextureAtlas atlas, BitmapFont font, final com.quavetro.peter.gameplay.LevelRunner levelRunner, final com.quavetro.peter.gameplay.ScreenshotTaker screenshotTaker) {
        this.font = font;
        frame.loadSkins(atlas);

        continueButton = new com.quavetro.peter.button.Button(32, 220, 272, 40,
                LanguageManager.getInstance().getString("pause.continue"), atlas, viewport, font);
        leaveButton = new com.quavetro.peter.button.Button(32, 280, 272, 40,
                LanguageManager.getInstance().getString("pause.leavemission"), atlas, viewport, font);
        yesButton = new com.quavetro.peter.button.Button(32, 140, 120, 40,
                LanguageManager.getInstance().getString("yes"), atlas, viewport, font);
        noButton = new com.quavetro.peter.button.Button(184, 140, 120, 40,
                LanguageManager.getInstance().getString("no"), atlas, viewport, font);

        takePictureButton = new com.quavetro.peter.button.Button(32, dividerY+28, 272, 40,
                LanguageManager.getInstance().getString("pause.takepicture"), atlas, viewport, font);

        shareButton = new com.quavetro.peter.button.Button(32, 120, 272, 40,
                LanguageManager.getInstance().getString("pause.share"), atlas, viewport, font);
        backButton = new com.quavetro.peter.button.Button(32, 60, 272, 40,
                LanguageManager.getInstance().getString("pause.back"), atlas, viewport, font);

        this.screenshotTaker = screenshotTaker;

        continueButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                // release runs before resume, and the yes listener keeps the same order before
                // markFinished.
                screenshotTaker.release();
                levelRunner.resume();
            }
        });
        // Leaving only opens the confirmation; the yes button does the release and markFinished.
        leaveButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                confirming = true;
            }
        });

        yesButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                screenshotTaker.release();
                levelRunner.markFinished();
            }
        });
        noButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                confirming = false;
            }
        });
        takePictureButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                screenshotTaker.startCapture();
            }
        });
        shareButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                screenshotTaker.saveScreenshot();
            }
        });

        // Back only calls release; the preview stays up for as long as getTexture returns a
        // texture.
        backButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                screenshotTaker.release();
            }
        });

        pausedText = LanguageManager.getInstance().getString("pause.gamepaused");
        confirmText = LanguageManager.getInstance().getString("pause.areyousure");
    }

    public void hideLeaveButton() {
        leaveVisible = false;
    }

    public void update(float delta) {
        // While confirming, only yes and no receive updates, so no other button reacts while the
        // question is up.
        if (confirming) {
            yesButton.update(delta);
            noButton.update(delta);
        } else {
            continueButton.update(delta);
            if (leaveVisible) {
                leaveButton.update(delta);
            }

            // Share and back replace take-picture as soon as a screenshot texture exists.
            if (screenshotTaker.getTexture() != null) {
                shareButton.update(delta);
                backButton.update(delta);
            } else {
                takePictureButton.update(delta);
            }
        }
    }

    /**
     * Opens and closes the batch itself, so the caller must not have begun it; SpriteBatch.begin
     * throws if drawing is already in progress.
     */
    public void render(SpriteBatch batch, float delta) {
        batch.begin();

        if (screenshotTaker.getTexture() != null) {
            // 168 by 300 keeps the 336 to 600 ratio at half size, and x 84 + 168 / 2 = 168 centres
            // it in a 336-wide area.
            batch.draw(screenshotTaker.getTexture(), 84, 200, 168, 300);

            shareButton.draw(batch, delta);
            backButton.draw(batch, delta);
        } else {
            frame.drawFrame(8, 200, 10, 6, batch);
            frame.drawFrame(8, dividerY, 10, 1, batch);
            // Wrapping at width 336 with centre alignment, then drawing at x 0, centres the text
            // across the full width.
            layout.setText(font, pausedText, Palette.WHITE, 336, Align.center, true);
            font.draw(batch, layout, 0, 360);

            continueButton.draw(batch, delta);
            if (leaveVisible) {
                leaveButton.draw(batch, delta);
            }

            takePictureButton.draw(batch, delta);


            // The confirmation frame and its text are drawn after the menu, so they cover it.
            if (confirming) {
                frame.drawFrame(8, 120, 10, 4, batch);
                layout.setText(font, confirmText, Palette.WHITE, 336, Align.center, true);
                font.draw(batch, layout, 0, 220);

                yesButton.draw(batch, delta);
                noButton.draw(batch, delta);
            }
        }

        // Resets the tint to white before end, so colours set while drawing don't carry over to
        // the batch's next user.
        batch.setColor(Color.WHITE);
        batch.end();
    }
}
