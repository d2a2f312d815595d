package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.common.Palette;

/**
 * A 60 square that reads the sound state from SoundManager.getInstance on every draw.
 */
public class SpeakerButton extends Button {

    private final n normal;
    private final n pressed8;
    private final n onIcon;
    private final n offIcon;

    public SpeakerButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font) {
        super(x, y, 60, 60, "", atlas, input, font);
        this.normal = atlas.a("button-30");
        this.pressed8 = atlas.a("button-30-pressed");
        this.onIcon = atlas.a("speaker");
        this.offIcon = atlas.a("speaker-off");
    }

    @Override
    public void draw(l batch, float delta) {
        // Read once per draw so the pressed and normal branches show the same icon.
        boolean enabled = SoundManager.getInstance().isEnabled();

        if (pressed) {
            batch.a(pressed8, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers whichever icon follows; the b.c call after it keeps later
            // draws untinted.
            batch.a(Palette.DARK_GRAY);
            if (enabled) {
                // A 50 icon at inset 5 is centered in the 60 square: 5 + 50 + 5.
                batch.a(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.a(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
            batch.a(b.c);
        } else {
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (enabled) {
                batch.a(onIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.a(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        }
    }
}
