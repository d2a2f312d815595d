package com.quavetro.peter.button;

import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.common.Direction;

/**
 * A 32 square; any direction other than RIGHT draws the textures as loaded.
 */
public class TriangleButton extends Button {

    private final n normal;
    private final n pressed9;
    private final Direction direction;

    public TriangleButton(float x, float y, Direction direction, m atlas, com.badlogic.gdx.utils.c.c input, c font) {
        super(x, y, 32, 32, "", atlas, input, font);
        this.direction = direction;
        this.normal = atlas.a("triangle-button");
        this.pressed9 = atlas.a("triangle-button-2");
    }

    @Override
    public void draw(l batch, float delta) {
        // right-pointing buttons reuse the texture mirrored, then restore it
        if (pressed) {
            if (direction == Direction.RIGHT) {
                // This call and the one after the draw must stay paired, or every later draw of
                // this texture comes out the other way.
                pressed9.a(true, false);
            }
            batch.a(pressed9, bounds.x, bounds.y, bounds.width, bounds.height);
            if (direction == Direction.RIGHT) {
                pressed9.a(true, false);
            }
        } else {
            if (direction == Direction.RIGHT) {
                // Same pairing as the pressed branch; a missing second call leaves the texture in
                // its other state.
                normal.a(true, false);
            }
            batch.a(normal, bounds.x, bounds.y, bounds.width, bounds.height);
            if (direction == Direction.RIGHT) {
                normal.a(true, false);
            }
        }
    }
}
