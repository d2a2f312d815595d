/*
 * A 60-pixel square button that draws a normal or pressed background with a language icon on top,
 * darkening the icon while pressed. It keeps Button's touch handling, so a release inside the
 * square reaches whatever ClickListener is set.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Palette;

public class LanguageButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion languageIcon;

    public LanguageButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font) {
        // Shares the button-30 background regions with the other 60-pixel icon buttons in this
        // package.
        super(x, y, 60, 60, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-30");
        this.pressedRegion = atlas.findRegion("button-30-pressed");
        this.languageIcon = atlas.findRegion("language");
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // The DARK_GRAY tint covers only the icon; the WHITE call after it keeps later draws
        // untinted.
        if (pressed) {
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.setColor(Palette.DARK_GRAY);
            // Inset 5 and sized 50, the icon leaves an even 5-pixel margin in the 60 square.
            batch.draw(languageIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            batch.setColor(Color.WHITE);
        } else {
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.draw(languageIcon, bounds.x + 5, bounds.y + 5, 50, 50);
        }
    }

}
