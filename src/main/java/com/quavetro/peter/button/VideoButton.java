/*
 * A 100-pixel square button that draws the larger button-50 background, normal or pressed, with a
 * video icon centered on it and darkened while pressed. Touch and click handling are inherited
 * from Button.update.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Palette;

public class VideoButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion videoIcon;

    public VideoButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font) {
        // The only 100 by 100 button here; the others in this package use 32, 60 or 80.
        super(x, y, 100, 100, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-50");
        this.pressedRegion = atlas.findRegion("button-50-pressed");
        this.videoIcon = atlas.findRegion("video-icon");
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        if (pressed) {
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers only the icon; the WHITE call after it keeps later draws
            // untinted.
            batch.setColor(Palette.DARK_GRAY);
            // A 60 icon at offset 20 leaves 20 pixels on each side: 20 + 60 + 20 = 100.
            batch.draw(videoIcon, bounds.x + 20, bounds.y + 20, 60, 60);
            batch.setColor(Color.WHITE);
        } else {
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.draw(videoIcon, bounds.x + 20, bounds.y + 20, 60, 60);
        }
    }
}
