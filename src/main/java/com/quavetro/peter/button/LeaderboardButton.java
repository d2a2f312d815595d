package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.listener.GameListener;

/**
 * Same 60 square and 50 icon layout as the other small icon buttons.
 */
public class LeaderboardButton extends Button {

    private final n normal;
    private final n pressed5;
    private final n disabled;
    private final n icon4;
    private final GameListener services;

    public LeaderboardButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font, GameListener services) {
        super(x, y, 60, 60, "", atlas, input, font);
        this.normal = atlas.a("button-30");
        this.pressed5 = atlas.a("button-30-pressed");
        this.disabled = atlas.a("button-leaderboard-disabled");
        this.icon4 = atlas.a("leaderboard");
        this.services = services;
    }

    @Override
    public void draw(l batch, float delta) {
        // Only the drawing depends on isActive; update still calls the listener when this shows
        // the disabled texture.
        if (services.isActive()) {
            if (pressed) {
                batch.a(pressed5, bounds.x, bounds.y, bounds.width, bounds.height);
                // The DARK_GRAY tint covers only the icon; the b.c call after it keeps later draws
                // untinted.
                batch.a(Palette.DARK_GRAY);
                batch.a(icon4, bounds.x + 5, bounds.y + 5, 50, 50);
                batch.a(b.c);
            } else {
                batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.a(icon4, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        } else {
            batch.a(disabled, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
