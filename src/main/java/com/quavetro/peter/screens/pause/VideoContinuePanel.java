/*
 * Offers the player a video-ad continue before the level ends. update polls the video button and
 * runs the countdown. render draws a framed question, the button with a video icon on it, and a
 * bar that shrinks as the countdown falls. A click asks the lifecycle listener for a rewarded
 * video ad, stops the music and records a tracking event with the level id and scroll position.
 * The countdown starts at 5 for each instance, and nothing in this class resets it.
 */
package com.quavetro.peter.screens.pause;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.button.DialogFrame;
import com.quavetro.peter.button.VideoButton;
import com.quavetro.peter.languages.LanguageManager;

/**
 * Five-second countdown panel. Only continueButton is updated here. Once the countdown drops below
 * zero, levelRunner.forceGameOver() is called on every further update.
 */
public class VideoContinuePanel {
    private final GlyphLayout layout = new GlyphLayout();

    private DialogFrame backdrop = new DialogFrame();
    private com.quavetro.peter.button.Button continueButton;
    private com.quavetro.peter.button.Button cancelButton;
    private BitmapFont font;
    private final com.quavetro.peter.gameplay.LevelRunner levelRunner;
    private float countdown = 5;
    private String questionText;

    private AtlasRegion videoIcon;
    private AtlasRegion exitIcon;
    private AtlasRegion barUnit;

    public VideoContinuePanel(final Viewport viewport, TextureAtlas atlas, BitmapFont font, final com.quavetro.peter.gameplay.LevelRunner levelRunner, final LifecycleListener lifecycleListener, final MusicPlayer musicPlayer) {
        this.font = font;
        this.levelRunner = levelRunner;

        backdrop.loadSkins(atlas);

        continueButton = new VideoButton(118, 240, atlas, viewport, font);
        cancelButton = new com.quavetro.peter.button.Button(180, 220, 90, 90, "", atlas, viewport, font);

        videoIcon = atlas.findRegion("video-icon");
        exitIcon = atlas.findRegion("exit-icon");
        barUnit = atlas.findRegion("barunit");

        continueButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                lifecycleListener.showRewardedVideoAd();
                musicPlayer.stop();

                // The scroll position is sent rounded to the nearest whole number.
                levelRunner.trackEvent("Gameplay", "Video Continue", levelRunner.getLevel().getId(), Math.round(levelRunner.getScrollPosition()));
            }
        });
        cancelButton.setListener(new com.quavetro.peter.button.ClickListener() {
            @Override
            public void onClick() {
                levelRunner.forceGameOver();
            }
        });

        questionText = LanguageManager.getInstance().getString("pause.continueQuestion");

    }

    public void update(float delta) {
        // The button is polled before the countdown drops, so a click is still processed in a
        // frame where the count runs out.
        continueButton.update(delta);

        countdown -= delta;
        if (countdown < 0) {
            levelRunner.forceGameOver();
        }
    }

    public void render(SpriteBatch batch, float delta) {
        batch.begin();

        backdrop.drawFrame(8, 168, 10, 8, batch);
        layout.setText(font, questionText, Palette.WHITE, 336, Align.center, true);
        font.draw(batch, layout, 0, 392);


        continueButton.draw(batch, delta);

        batch.setColor(Palette.WHITE);
        // The icon is 60 by 60, placed 18 units in from the button's left edge and 20 units above
        // its bottom.
        batch.draw(videoIcon, 18 + continueButton.getBounds().x, continueButton.getBounds().y + 20, 60, 60);
        batch.setColor(Color.WHITE);

        // Blending is turned off so the bar draws opaque, and turned back on before end so later
        // draws blend again.
        batch.disableBlending();

        batch.setColor(Palette.BLACK);
        // The black backing, 200 wide, marks the full bar; the coloured part drawn over it leaves
        // the used-up part black.
        batch.draw(barUnit, 68, 200, 200, 20);

        // countdown bar, turning red in the last second
        if (countdown > 1) {
            batch.setColor(Palette.DARK_GREEN);
            // The width is countdown * 40, so 5 seconds fills all 200 units and 2.5 seconds gives
            // 100. The strip 12 units up is a lighter highlight of the same width.
            batch.draw(barUnit, 68, 200, countdown * 20 * 2, 20);

            batch.setColor(Palette.GREEN);
            batch.draw(barUnit, 68, 200+12, countdown * 20 * 2, 4);
        } else {
            // From 1 second down, the bar turns red with a pink strip and is at most 40 units
            // wide.
            batch.setColor(Palette.RED);
            batch.draw(barUnit, 68, 200, countdown * 20 * 2, 20);

            batch.setColor(Palette.PINK);
            batch.draw(barUnit, 68, 200+12, countdown * 20 * 2, 4);
        }

        batch.setColor(Color.WHITE);
        batch.enableBlending();

        batch.end();
    }
}
