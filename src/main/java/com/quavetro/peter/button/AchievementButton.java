package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.listener.GameListener;

/**
 * Uses an empty label because its own draw never draws text.
 */
public class AchievementButton extends Button {

    private final n normal;
    private final n pressed2;
    private final n disabled;
    private final n icon2;
    private final GameListener achievements;

    public AchievementButton(float x, float y, m atlas, com.badlogic.gdx.utils.c.c input, c font, GameListener achievements) {
        super(x, y, 60, 60, "", atlas, input, font);
        this.normal = atlas.a("button-30");
        this.pressed2 = atlas.a("button-30-pressed");
        this.disabled = atlas.a("button-achievement-disabled");
        this.icon2 = atlas.a("achievement");
        this.achievements = achievements;
    }

    @Override
    public void draw(l batch, float delta) {
        // Only the drawing depends on isActive; update still calls the listener when this shows
        // the disabled texture.
        if (achievements.isActive()) {
            if (pressed) {
                // The pressed look is the pressed texture plus a DARK_GRAY icon; the b.c call
                // after it keeps the tint off later draws.
                batch.a(pressed2, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.a(Palette.DARK_GRAY);
                // A 50 square at inset 5 centers the icon in the 60 square: 5 + 50 + 5.
                batch.a(icon2, bounds.x + 5, bounds.y + 5, 50, 50);
                batch.a(b.c);
            } else {
                batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.a(icon2, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        } else {
            batch.a(disabled, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
