/*
 * Dialog that tells the player which bonus they get, with one button that closes it. draw paints
 * the frame, a heading, then the reward text read from the RewardTimer on every frame, and the
 * button. show makes the dialog visible and reads the heading and button label again from
 * LanguageManager. update passes time to the button only while visible.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.button.Button;
import com.quavetro.peter.button.ClickListener;
import com.quavetro.peter.button.DialogFrame;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.rewards.RewardTimer;

public class VideoDialog {
    private final GlyphLayout layout = new GlyphLayout();

    private BitmapFont font;
    String message;
    private boolean visible = false;
    private DialogFrame panel;
    private Button button;
    RewardTimer bonusSource;


    public VideoDialog(Viewport viewport, TextureAtlas atlas, BitmapFont font, RewardTimer rewardTimer) {
        panel = new DialogFrame();
        this.font = font;
        panel.loadSkins(atlas);

        // A single 272-wide button at y 188, near the bottom of a frame that is taller than in the
        // other dialogs.
        button = new Button(32, 188, 272, 40, LanguageManager.getInstance().getString("video.letsgo"), atlas, viewport, font);

        button.setListener(new ClickListener() {
            @Override
            public void onClick() {
                visible = false;
            }
        });

        message = LanguageManager.getInstance().getString("video.andyourbonusis");
        bonusSource = rewardTimer;
    }


    public void update(float delta) {
        if (visible) {
            button.update(delta);
        }
    }

    public void draw(SpriteBatch b, float delta) {
        // The frame starts lower, at y 108, and is 11 high, leaving room for both text blocks.
        panel.drawFrame(8, 108, 10, 11, b);
        // Both texts are wrapped to 312 wide, centred, and drawn from x 16.
        layout.setText(font, message, Palette.WHITE, 312, Align.center, true);
        font.draw(b, layout, 16, 432);
        // getRewardLabel gives the text already in the current language, read each frame.
        String reward = bonusSource.getRewardLabel();

        // The shared layout is reused, so the heading must be drawn before this setText replaces
        // it.
        layout.setText(font, reward, Palette.WHITE, 312, Align.center, true);
        font.draw(b, layout, 16, 360);
        button.draw(b, delta);
        // Resets the batch colour to white after the button, so later draws are not tinted.
        b.setColor(Color.WHITE);
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visible = true;
        message = LanguageManager.getInstance().getString("video.andyourbonusis");
        button.setLabel(LanguageManager.getInstance().getString("video.letsgo"));
    }
}
