/*
 * Framed prompt with a message and two localized buttons. The sure button calls
 * GameListener.rateGame and then hides the dialog. The text is fetched in the constructor and
 * again in show, so a language change made after construction appears the next time the dialog
 * opens. update forwards to the buttons only while visible. draw renders without checking the
 * flag, and isShowing exposes that flag to callers.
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

/**
 * Rate-the-game prompt. It starts hidden, and show is what shows it. Either button hides
 * it again.
 */
public class RateGameDialog {

    private final GlyphLayout layout = new GlyphLayout();
    private boolean visible = false;
    private DialogFrame frame;
    private BitmapFont font;
    private Button sureButton, notNowButton;
    String messageText;

    public RateGameDialog(Viewport viewport, TextureAtlas atlas, BitmapFont bitmapFont, GameListener playServices){
        this.frame = new DialogFrame();
        this.font = bitmapFont;
        frame.loadSkins(atlas);
        // Both buttons share x 32 and width 272 and sit 60 units apart vertically, at 252 and 192.
        sureButton = new Button(32, 252, 272, 40, LanguageManager.getInstance().getString("rategame.sure"), atlas, viewport, bitmapFont);
        notNowButton = new Button(32, 192, 272, 40, LanguageManager.getInstance().getString("rategame.notnow"), atlas, viewport, bitmapFont);

        sureButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // The rating request is made before the dialog hides, in the same click.
                playServices.rateGame();
                visible = false;
            }
        });
        notNowButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                visible = false;
            }
        });

        this.messageText = LanguageManager.getInstance().getString("rategame.ifyoulikepeter");

    }

    public void show(){
        visible = true;

        // Labels are refetched here because the ones set in the constructor keep the language that
        // was current at construction.
        messageText = LanguageManager.getInstance().getString("rategame.ifyoulikepeter");
        sureButton.setLabel(LanguageManager.getInstance().getString("rategame.sure"));
        notNowButton.setLabel(LanguageManager.getInstance().getString("rategame.notnow"));
    }


    public void update(float delta) {
        if(visible){
            // Once a click clears visible, neither button is updated again until show sets it
            // back.
            sureButton.update(delta);
            notNowButton.update(delta);
        }
    }

    public void draw(SpriteBatch batch, float delta){
        frame.drawFrame(8,172, 10,10, batch);
        // The text wraps at 296 wide and is centered. Drawn from x 24, it spans 24 to 320, with
        // 464 as the top line's position.
        layout.setText(font, messageText, Palette.WHITE, 296, Align.center, true);
        font.draw(batch, layout, 24, 464);
        sureButton.draw(batch, delta);
        notNowButton.draw(batch, delta);
        // Leaves the batch tint white for whatever draws next.
        batch.setColor(Color.WHITE);
    }

    public boolean isShowing() {
        return visible;
    }
}
