/*
 * Dialog that offers to sign in to, or out of, play services, depending on the current state. The
 * message is chosen from isSignedIn at construction and again on every show. The "yes" handler
 * checks isSignedIn once more when clicked; "no" only hides the dialog. update passes time to the
 * buttons only while visible, and draw paints the frame, the wrapped message and the buttons
 * without checking visibility.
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
import com.quavetro.peter.listener.GameListener;

public class SignInDialog {
    private final GlyphLayout layout = new GlyphLayout();

    private BitmapFont font;
    String message;
    private boolean visible = false;
    private DialogFrame panel;
    private Button yesButton;
    private Button noButton;
    private GameListener playServices;


    public SignInDialog(Viewport viewport, TextureAtlas atlas, BitmapFont font, GameListener playServices) {
        panel = new DialogFrame();
        this.font = font;
        panel.loadSkins(atlas);

        // Two 120-wide buttons share the row at y 252, at x 32 and x 184.
        yesButton = new Button(32, 252, 120, 40, LanguageManager.getInstance().getString("yes"), atlas, viewport, font);
        noButton = new Button(184, 252, 120, 40, LanguageManager.getInstance().getString("no"), atlas, viewport, font);

        yesButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // Mirrors the message choice: when active the sign-out text is shown and "yes"
                // calls signOut, otherwise signIn. The dialog closes either way.
                if (playServices.isSignedIn()) {
                    playServices.signOut();
                } else {
                    playServices.signIn();
                }
                visible = false;
            }
        });

        noButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                visible = false;
            }
        });

        // Picks the starting message from the state at construction time; show chooses it again
        // later.
        if (playServices.isSignedIn()) {
            message = LanguageManager.getInstance().getString("pangea.playservices.signout");
        } else {
            message = LanguageManager.getInstance().getString("pangea.playservices.signin");
        }
        // The "yes" handler captures the constructor parameter, not this field, while show reads
        // the field; both refer to the same object.
        this.playServices = playServices;
    }

    /**
     * isSignedIn is checked again on each show, because a "yes" can change it after construction;
     * labels follow the current language too.
     */
    public void show() {
        visible = true;
        if (playServices.isSignedIn()) {
            message = LanguageManager.getInstance().getString("pangea.playservices.signout");
        } else {
            message = LanguageManager.getInstance().getString("pangea.playservices.signin");
        }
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
        // The frame is 10 by 7 from y 236, and the message is wrapped to 296 wide and drawn from x
        // 24 at y 432.
        panel.drawFrame(8, 236, 10, 7, b);
        layout.setText(font, message, Palette.WHITE, 296, Align.center, true);
        font.draw(b, layout, 24, 432);
        yesButton.draw(b, delta);
        noButton.draw(b, delta);
        // Resets the batch colour to white so the next draws are not tinted.
        b.setColor(Color.WHITE);
    }

    public boolean isVisible() {
        return visible;
    }
}
