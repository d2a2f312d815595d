/*
 * An 80-pixel square button that draws a go texture or its pressed variant, chosen by the
 * inherited pressed flag. It has no icon or label, and touch and click handling come from
 * Button.update.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GoButton extends Button {

    private final AtlasRegion normal;
    private final AtlasRegion pressedRegion;

    public GoButton(float x, float y, TextureAtlas atlas, Viewport viewport, BitmapFont font) {
        // The size is fixed at 80 by 80; only the position comes from the caller.
        super(x, y, 80, 80, "", atlas, viewport, font);
        this.normal = atlas.findRegion("button-go");
        this.pressedRegion = atlas.findRegion("button-go-pressed");
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        if (pressed) {
            batch.draw(pressedRegion, bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            batch.draw(normal, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
