/*
 * A 60-pixel square leaderboard button whose look depends on the GameListener sign-in state,
 * checked on each draw. Signed in, it shows the normal or pressed background with a leaderboard
 * icon; signed out, it shows one disabled texture. Clicks come from the inherited Button.update,
 * which this class leaves unchanged.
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

public class LeaderboardButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final AtlasRegion disabled;
    private final AtlasRegion leaderboardIcon;
    private final GameListener services;

    public LeaderboardButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font, GameListener services) {
        // The size is fixed at 60 by 60 with an empty label, because the icon is drawn in place of
        // text.
        super(x, y, 60, 60, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-30");
        this.pressedRegion = atlas.findRegion("button-30-pressed");
        this.disabled = atlas.findRegion("button-leaderboard-disabled");
        this.leaderboardIcon = atlas.findRegion("leaderboard");
        this.services = services;
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // Only the drawing depends on isSignedIn; update still calls the listener when this shows
        // the disabled texture.
        if (services.isSignedIn()) {
            if (pressed) {
                batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
                // The DARK_GRAY tint covers only the icon; the WHITE call after it keeps later draws
                // untinted.
                batch.setColor(Palette.DARK_GRAY);
                // The icon sits 5 pixels in and is 50 wide, centered in the 60 square.
                batch.draw(leaderboardIcon, bounds.x + 5, bounds.y + 5, 50, 50);
                batch.setColor(Color.WHITE);
            } else {
                batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.draw(leaderboardIcon, bounds.x + 5, bounds.y + 5, 50, 50);
            }
        } else {
            // One texture covers the whole square here, so no icon is drawn when signed out.
            batch.draw(disabled, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
