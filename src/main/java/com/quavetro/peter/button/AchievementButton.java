/*
 * A 60-pixel square achievement button with three possible looks, chosen from the GameListener
 * sign-in state and the inherited pressed flag. When signed in, it draws a normal or pressed
 * background with an inset icon. Otherwise it draws a single disabled texture. Touch handling and
 * clicks come unchanged from Button.update.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.listener.GameListener;

public class AchievementButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion disabled;
    private final AtlasRegion achievementIcon;
    /**
     * Queried on each draw, so the look follows sign-in changes without rebuilding the button.
     */
    private final GameListener services;

    public AchievementButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font, GameListener services) {
        super(x, y, 60, 60, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-30");
        this.pressedRegion = atlas.findRegion("button-30-pressed");
        this.disabled = atlas.findRegion("button-achievement-disabled");
        this.achievementIcon = atlas.findRegion("achievement");
        this.services = services;
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // Only the drawing depends on isSignedIn; update still calls the listener when this shows
        // the disabled texture.
        if (services.isSignedIn()) {
            if (pressed) {
                // The pressed look is the pressed texture plus a DARK_GRAY icon; the WHITE call
                // after it keeps the tint off later draws.
                batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.setColor(Palette.DARK_GRAY);
                // The icon is inset 5 pixels and sized 50, leaving a 5-pixel margin inside the 60
                // square.
                batch.draw(achievementIcon, bounds.x + 5, bounds.y + 5, 50, 50);
                batch.setColor(Color.WHITE);
            } else {
                batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.draw(achievementIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        } else {
            // The disabled texture fills the whole square and replaces both the background and the
            // icon.
            batch.draw(disabled, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
