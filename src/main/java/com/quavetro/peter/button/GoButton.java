package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;

/**
 * An 80 square with no icon and no label; only the texture changes when pressed.
 */
public class GoButton extends Button {

    private final n normal;
    private final n pressed3;

    public GoButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font) {
        super(x, y, 80, 80, "", atlas, input, font);
        this.normal = atlas.a("button-go");
        this.pressed3 = atlas.a("button-go-pressed");
    }

    @Override
    public void draw(l batch, float delta) {
        // pressed comes from the base update, so this draw shows the latest touch state.
        if (pressed) {
            batch.a(pressed3, bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
