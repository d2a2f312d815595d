/*
 * A 32-pixel square arrow button that draws one triangle texture, or its pressed variant. It
 * mirrors the texture horizontally when the direction is RIGHT, and any other direction draws it
 * as stored. Clicks come from the inherited Button.update.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Direction;

public class TriangleButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;
    private final Direction direction;

    public TriangleButton(float x, float y, Direction direction, TextureAtlas atlas, Viewport viewport, BitmapFont font) {
        super(x, y, 32, 32, "", atlas, viewport, font);
        // Final and set at construction, so a button keeps the direction it was built with.
        this.direction = direction;
        this.normal = atlas.findRegion("triangle-button");
        this.pressedRegion = atlas.findRegion("triangle-button-2");
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // right-pointing buttons reuse the texture mirrored, then restore it
        if (pressed) {
            if (direction == Direction.RIGHT) {
                // findRegion hands out the atlas's own region object, so the flip is undone right
                // after drawing. Skipping that would leave the region mirrored and make it
                // alternate each frame.
                pressedRegion.flip(true, false);
            }
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
            if (direction == Direction.RIGHT) {
                pressedRegion.flip(true, false);
            }
        } else {
            if (direction == Direction.RIGHT) {
                normal.flip(true, false);
            }
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (direction == Direction.RIGHT) {
                normal.flip(true, false);
            }
        }
    }
}
