package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Palette;

/**
 * A 60 square whose 50 icon sits inset 5 on each side: 5 + 50 + 5 = 60.
 */
public class LanguageButton extends Button {

    private final n normal;
    private final n pressed4;
    private final n icon3;

    public LanguageButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font) {
        super(x, y, 60, 60, "", atlas, input, font);
        this.normal = atlas.a("button-30");
        this.pressed4 = atlas.a("button-30-pressed");
        this.icon3 = atlas.a("language");
    }

    @Override
    public void draw(l batch, float delta) {
        // The DARK_GRAY tint covers only the icon; the b.c call after it keeps later draws
        // untinted.
        if (pressed) {
            batch.a(pressed4, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.a(Palette.DARK_GRAY);
            batch.a(icon3, bounds.x + 5, bounds.y + 5, 50, 50);
            batch.a(b.c);
        } else {
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            batch.a(icon3, bounds.x + 5, bounds.y + 5, 50, 50);
        }
    }

}
