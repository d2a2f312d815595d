// Stand-in for libGDX's SpriteBatch under its obfuscated name: drawing is inert.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class l implements Batch {
    public l() { }
    /** begin */
    public void a() { }
    /** end */
    public void b() { }
    /** dispose */
    public void d() { }
    /** setColor */
    public void a(Color color) { }
    public void a(float r, float g, float b, float a) { }
    /** setProjectionMatrix */
    public void a(Matrix4 matrix) { }
    /** draw */
    public void a(TextureRegion region, float x, float y, float width, float height) { }
    public void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) { }
    public void a(com.badlogic.gdx.graphics.m texture, float x, float y, float width, float height) { }
}
