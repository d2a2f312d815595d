/*
 * A 60-pixel square button that shows whether music is on, asking the MusicPlayer on each draw and
 * picking the on or off icon. It draws the normal or pressed background first and the chosen icon
 * above it. Clicks come from the inherited Button.update, so what a click does belongs to the
 * ClickListener set on it.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.common.Palette;

public class MusicButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion onIcon;
    private final AtlasRegion offIcon;
    private final MusicPlayer audio;

    public MusicButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font, MusicPlayer audio) {
        super(x, y, 60, 60, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-30");
        this.pressedRegion = atlas.findRegion("button-30-pressed");
        this.onIcon = atlas.findRegion("musicnote");
        this.offIcon = atlas.findRegion("musicnote-off");
        this.audio = audio;
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // Read once per frame so the pressed and normal branches use the same value.
        boolean enabled = audio.isEnabled();

        if (pressed) {
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers whichever icon follows; the WHITE call after it keeps later
            // draws untinted.
            batch.setColor(Palette.DARK_GRAY);
            if (enabled) {
                // The icons are inset 5 and sized 50, centered in the 60 square.
                batch.draw(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.draw(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
            batch.setColor(Color.WHITE);
        } else {
            // When not pressed, the icon is drawn with the batch's current color left untouched.
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (enabled) {
                batch.draw(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.draw(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        }
    }
}
