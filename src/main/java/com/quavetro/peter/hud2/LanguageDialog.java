/*
 * Modal panel for choosing the game language and confirming the choice. The language button
 * advances the settings screen's LanguageSelector, applies the result to LanguageManager at once
 * and relabels every text through refresh. OK saves the settings through SettingsScreen, refreshes
 * that screen and hides the dialog. Visibility is only a flag: update skips the buttons while
 * hidden, and draw does not check it.
 */
package com.quavetro.peter.hud2;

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

public class LanguageDialog {
    private final GlyphLayout layout = new GlyphLayout();

    private BitmapFont font;
    String titleText;
    private boolean visible = false;
    private DialogFrame panel;
    private Button okButton;
    private Button languageButton;


    public LanguageDialog(final SettingsScreen settingsScreen, Viewport viewport, TextureAtlas atlas, BitmapFont font) {
        panel = new DialogFrame();
        this.font = font;
        panel.loadSkins(atlas);


        // OK sits alone on the lower row, 120 wide at x 108 and y 252, below the 272-wide language
        // button at y 312.
        okButton = new Button(108, 252, 120, 40, LanguageManager.getInstance().getString("ok"), atlas, viewport, font);
        okButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                visible = false;
            }
        });
        okButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                settingsScreen.saveSettings();
                settingsScreen.refresh();
                visible = false;
            }
        });

        // The button starts out labelled with the name of the language that is current when the
        // dialog is built.
        String current = LanguageManager.getInstance().getCurrent().getName();

        languageButton = new Button(30, 312,272,40, current,atlas,viewport,font);

        languageButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // cycle to the next language and apply it right away
                settingsScreen.getLanguageSelector().nextLanguage();
                LanguageManager.getInstance().setLanguage(settingsScreen.getLanguageSelector().getLanguage());
                refresh();
            }
        });

        // titleText stays null until this call sets it, so the title is filled before the first
        // draw.
        refresh();
    }

    /**
     * Each text is read from LanguageManager's current language, so right after setLanguage all
     * three switch together.
     */
    private void refresh(){
        languageButton.setLabel(LanguageManager.getInstance().getCurrent().getName());
        titleText = LanguageManager.getInstance().getString("settings.language");
        okButton.setLabel(LanguageManager.getInstance().getString("ok"));
    }

    public void show() {
        visible = true;
    }

    /**
     * While hidden, neither button gets its update.
     */
    public void update(float delta) {
        if (visible) {
            languageButton.update(delta);
            okButton.update(delta);
        }
    }

    /**
     * The title is wrapped to 296 wide, centred, and drawn from x 24 at y 432 above the frame's
     * buttons.
     */
    public void draw(SpriteBatch b, float delta) {
        panel.drawFrame(8, 236, 10, 7, b);
        layout.setText(font, titleText, Palette.WHITE, 296, Align.center, true);
        font.draw(b, layout, 24, 432);
        okButton.draw(b, delta);
        languageButton.draw(b,delta);
    }

    public boolean isVisible() {
        return visible;
    }
}
