// Stand-in for libGDX's Batch: drawing is inert.
package com.badlogic.gdx.graphics.g2d;

public interface Batch {
    default void begin() { }
    default void end() { }
    default void setColor(com.badlogic.gdx.graphics.Color color) { }
    default void draw(TextureRegion region, float x, float y, float width, float height) { }
    /** disableBlending */
    default void e() { }
    /** enableBlending */
    default void h() { }
}
