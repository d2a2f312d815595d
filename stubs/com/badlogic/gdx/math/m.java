// Stand-in for libGDX's Rectangle under its obfuscated name: a plain axis-aligned rectangle.
package com.badlogic.gdx.math;

public class m {
    public float x, y, width, height;

    public m() { }

    public m(float x, float y, float width, float height) { a(x, y, width, height); }

    public m a(float x, float y, float width, float height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        return this;
    }

    public m a(float x, float y) { return setPosition(x, y); }

    public m setPosition(float x, float y) { this.x = x; this.y = y; return this; }

    public boolean b(float x, float y) { return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y; }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getWidth() { return width; }

    public float getCenterX() { return x + width / 2; }

    public Vector2 getCenter(Vector2 out) { return out.set(x + width / 2, y + height / 2); }

    public Vector2 getPosition(Vector2 out) { return out.set(x, y); }

    public boolean overlaps(m r) { return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y; }
}
