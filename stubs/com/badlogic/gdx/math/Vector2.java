// Stand-in for libGDX's Vector2: a plain 2D vector.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2() { }

    public Vector2 set(float x, float y) { this.x = x; this.y = y; return this; }

    public Vector2 set(Vector2 v) { return set(v.x, v.y); }

    public Vector2 sub(Vector2 v) { return set(x - v.x, y - v.y); }

    public Vector2 nor() {
        float len = (float) Math.sqrt(x * x + y * y);
        if (len != 0) { x /= len; y /= len; }
        return this;
    }

    public Vector2 scl(float scalar) { return set(x * scalar, y * scalar); }

    public float angle() {
        float angle = (float) Math.toDegrees(Math.atan2(y, x));
        return angle < 0 ? angle + 360 : angle;
    }
}
