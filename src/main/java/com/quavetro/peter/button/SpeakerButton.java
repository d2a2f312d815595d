/*
 * A 60-pixel square button that shows whether sound is enabled. Unlike the music button, it takes
 * no player in its constructor and reads the SoundManager singleton on each draw. The background
 * follows the inherited pressed flag, and clicks come from Button.update.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.common.Palette;

public class SpeakerButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion onIcon;
    private final AtlasRegion offIcon;

    /**
     * Needs no audio reference, because draw asks SoundManager.getInstance() directly.
     */
    public SpeakerButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font) {
        super(x, y, 60, 60, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-30");
        this.pressedRegion = atlas.findRegion("button-30-pressed");
        this.onIcon = atlas.findRegion("speaker");
        this.offIcon = atlas.findRegion("speaker-off");
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // Read once per frame so both branches pick the icon from the same state.
        boolean enabled = SoundManager.getInstance().isEnabled();

        if (pressed) {
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers whichever icon follows; the WHITE call after it keeps later
            // draws untinted.
            batch.setColor(Palette.DARK_GRAY);
            if (enabled) {
                // The on and off icons share the 5-pixel inset and the 50 size.
                batch.draw(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.draw(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
            batch.setColor(Color.WHITE);
        } else {
            // The unpressed path draws with whatever color the batch already has.
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (enabled) {
                batch.draw(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.draw(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        }
    }
}
