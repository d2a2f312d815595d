package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Palette;

/**
 * A 100 square with a 60 icon at inset 20: 20 + 60 + 20 = 100.
 */
public class VideoButton extends Button {

    private final n normal;
    private final n pressed10;
    private final n icon6;

    public VideoButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font) {
        super(x, y, 100, 100, "", atlas, input, font);
        this.normal = atlas.a("button-50");
        this.pressed10 = atlas.a("button-50-pressed");
        this.icon6 = atlas.a("video-icon");
    }

    @Override
    public void draw(l batch, float delta) {
        if (pressed) {
            batch.a(pressed10, bounds.x, bounds.y, bounds.width, bounds.height);
            // The DARK_GRAY tint covers only the icon; the b.c call after it keeps later draws
            // untinted.
            batch.a(Palette.DARK_GRAY);
            batch.a(icon6, bounds.x + 20, bounds.y + 20, 60, 60);
            batch.a(b.c);
        } else {
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.a(icon6, bounds.x + 20, bounds.y + 20, 60, 60);
        }
    }
}
