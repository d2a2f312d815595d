/*
 * Confirmation dialog that asks whether to quit. "Yes" exits the application through Gdx.app.exit,
 * and "no" only hides the dialog. show makes it visible and reads the message and both labels
 * again from LanguageManager, so a language change made after construction shows up. update passes
 * time to the buttons only while visible. draw paints the frame, the wrapped message and both
 * buttons without checking visibility.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.Gdx;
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

public class QuitDialog {
    private final GlyphLayout layout = new GlyphLayout();

    private BitmapFont font;
    String message;
    private boolean visible = false;
    private DialogFrame panel;
    private Button yesButton;
    private Button noButton;
    RewardTimer rewardTimer;


    public QuitDialog(Viewport viewport, TextureAtlas atlas, BitmapFont font, RewardTimer rewardTimer) {
        panel = new DialogFrame();
        this.font = font;
        panel.loadSkins(atlas);

        // Two 120-wide buttons on one row at y 252: "yes" at x 32 and "no" at x 184.
        yesButton = new Button(32, 252, 120, 40, LanguageManager.getInstance().getString("yes"), atlas, viewport, font);
        noButton = new Button(184, 252, 120, 40, LanguageManager.getInstance().getString("no"), atlas, viewport, font);

        yesButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                Gdx.app.exit();
            }
        });

        noButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                visible = false;
            }
        });

        message = LanguageManager.getInstance().getString("pause.doyouwanttoquit");
        this.rewardTimer = rewardTimer;
    }

    public void show() {
        visible = true;
        // The texts are reloaded on each show because the language may have changed since the
        // constructor read them.
        message = LanguageManager.getInstance().getString("pause.doyouwanttoquit");
        yesButton.setLabel(LanguageManager.getInstance().getString("yes"));
        noButton.setLabel(LanguageManager.getInstance().getString("no"));
    }

    public void update(float delta) {
        if (visible) {
            yesButton.update(delta);
            noButton.update(delta);
        }
    }

    public void draw(SpriteBatch b, float delta) {
        panel.drawFrame(8, 236, 10, 5, b);
        // Wrapped to 296 wide, centred, and drawn from x 32, leaving 32 on the left inside
        // the 336-wide layout of the buttons.
        layout.setText(font, message, Palette.WHITE, 296, Align.center, true);
        font.draw(b, layout, 32, 368);
        yesButton.draw(b, delta);
        noButton.draw(b, delta);
        // Puts the batch colour back to white after the buttons, so later draws are not tinted.
        b.setColor(Color.WHITE);
    }

    public boolean isVisible() {
        return visible;
    }
}
