/*
 * Draws the two halves of the map backdrop tinted dark green, then resets the batch tint to white
 * for later draws.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.common.Palette;

public class PangeaBackground {

    private TextureRegion northRegion;
    private TextureRegion southRegion;

    public PangeaBackground(TextureAtlas atlas) {
        northRegion = atlas.findRegion("pangea-north");
        southRegion = atlas.findRegion("pangea-south");
    }

    public void draw(SpriteBatch batch, float x, float y) {
        batch.setColor(Palette.DARK_GREEN);
        // The north half spans y + 192 to y + 318, matching the level selector's 318-unit panel
        // height.
        batch.draw(northRegion, x, y+192, 272, 126);
        batch.draw(southRegion, x, y, 224, 192);

        batch.setColor(Color.WHITE);
    }
}
