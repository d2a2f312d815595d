package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.listener.GameListener;

/**
 * A 60 square showing icon5 or offIcon by services.isActive, read again on every draw.
 */
public class PgsButton extends Button {

    private final n normal;
    private final n pressed7;
    private final n icon5;
    private final n offIcon;
    private final GameListener services;

    public PgsButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font, GameListener services) {
        super(x, y, 60, 60, "", atlas, input, font);
        this.normal = atlas.a("button-30");
        this.pressed7 = atlas.a("button-30-pressed");
        this.icon5 = atlas.a("pgs-icon");
        this.offIcon = atlas.a("pgs-icon-off");
        this.services = services;
    }

    @Override
    public void draw(l batch, float delta) {
        // Read once per draw so both branches agree; the touch handling in update does not look at
        // this.
        boolean signedIn = services.isActive();

        if (pressed) {
            batch.a(pressed7, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers whichever icon follows; the b.c call after it keeps later
            // draws untinted.
            batch.a(Palette.DARK_GRAY);
            if (signedIn) {
                // A 50 icon at inset 5 is centered in the 60 square: 5 + 50 + 5.
                batch.a(icon5, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.a(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
            batch.a(b.c);
        } else {
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (signedIn) {
                batch.a(icon5, bounds.x + 5, bounds.y + 5, 50, 50);
            } else {
                batch.a(offIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        }
    }
}
