/*
 * Framed yes/no offer of a bonus for watching a video. Yes hides the dialog, asks the
 * LifecycleListener to show a rewarded video ad and stops the music. No only hides it. The
 * question and labels are fetched only in the constructor, so show does not refresh them. update
 * reaches the buttons only while active, while draw renders without checking the flag.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.button.Button;
import com.quavetro.peter.button.ClickListener;
import com.quavetro.peter.button.DialogFrame;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.languages.LanguageManager;

public class VideoBonusDialog {

    private final GlyphLayout layout = new GlyphLayout();
    private boolean active = false;
    private DialogFrame background;
    private BitmapFont font;
    private Button yesButton, noButton;
    private String question;

    public VideoBonusDialog(Viewport viewport, TextureAtlas atlas, BitmapFont bitmapFont, LifecycleListener listener, MusicPlayer musicPlayer){
        this.background = new DialogFrame();
        this.font = bitmapFont;
        background.loadSkins(atlas);
        // Buttons share x 32 and width 272 and sit 60 units apart, at 188 and 128.
        yesButton = new Button(32, 188, 272, 40, LanguageManager.getInstance().getString("video.yesplease"), atlas, viewport, bitmapFont);
        noButton = new Button(32, 128, 272, 40, LanguageManager.getInstance().getString("video.nothankyou"), atlas, viewport, bitmapFont);

        yesButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // The dialog is marked inactive before the ad request and the music stop, so it is
                // already closed by the time they run.
                active = false;
                listener.showRewardedVideoAd();
                musicPlayer.stop();
            }
        });
        noButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                active = false;
            }
        });

        this.question = LanguageManager.getInstance().getString("video.doyouwantabonus");

    }

    public void update(float delta) {
        if(active){
            yesButton.update(delta);
            noButton.update(delta);
        }
    }

    public void draw(SpriteBatch batch, float delta){
        background.drawFrame(8, 108, 10, 11, batch);
        // The text wraps at 312 wide and is centered. From x 16 it spans 16 to 328, with 432 as
        // the top line's position.
        layout.setText(font, question, Palette.WHITE, 312, Align.center, true);
        font.draw(batch, layout, 16, 432);
        yesButton.draw(batch, delta);
        noButton.draw(batch, delta);
        batch.setColor(Color.WHITE);
    }

    /**
     * Only raises the flag; text and button state are left as they are.
     */
    public void show() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }
}
