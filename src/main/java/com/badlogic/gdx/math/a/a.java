package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

// Axis-aligned box given by its minimum and maximum corners.
public class a implements Serializable {
    // minimum corner
    public final Vector3 a = new Vector3();
    // maximum corner
    public final Vector3 b = new Vector3();
    // center of the box
    private final Vector3 d = new Vector3();
    // size of the box
    private final Vector3 e = new Vector3();
    private static final Vector3 c = new Vector3();

    /**
     * Starts as a zero-size box at the origin, not as the empty box that a() produces.
     */
    public a() {
        this.b();
    }

    // Smaller of the two values.
    static final float a(float first, float second) {
        return first > second ? second : first;
    }

    public Vector3 a(Vector3 out) {
        return out.set(this.d);
    }

    /**
     * Empty box with min at +infinity and max at -infinity, so the first point passed to c()
     * becomes both corners.
     */
    public a a() {
        this.a.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        this.b.set(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        this.d.set(0.0F, 0.0F, 0.0F);
        this.e.set(0.0F, 0.0F, 0.0F);
        return this;
    }

    /**
     * Accepts corners in any order and recomputes center and size, so every corner change must go
     * through here to keep d and e current. For example, (2,0,0) and (0,4,0) give min (0,0,0), max
     * (2,4,0), center (1,2,0) and size (2,4,0).
     */
    public a a(Vector3 first, Vector3 second) {
        this.a.set(first.x < second.x ? first.x : second.x, first.y < second.y ? first.y : second.y, first.z < second.z ? first.z : second.z);
        this.b.set(first.x > second.x ? first.x : second.x, first.y > second.y ? first.y : second.y, first.z > second.z ? first.z : second.z);
        this.d.set(this.a).add(this.b).scl(0.5F);
        this.e.set(this.b).sub(this.a);
        return this;
    }

    public Vector3 b(Vector3 out) {
        return out.set(this.e);
    }

    public a b() {
        return this.a(this.a.set(0.0F, 0.0F, 0.0F), this.b.set(0.0F, 0.0F, 0.0F));
    }

    // Grows the box so that it contains the given point.
    public a c(Vector3 point) {
        // Passes a and b themselves as arguments, which holds only while a stays at or below b on
        // each axis.
        return this.a(this.a.set(a(this.a.x, point.x), a(this.a.y, point.y), a(this.a.z, point.z)), this.b.set(Math.max(this.b.x, point.x), Math.max(this.b.y, point.y), Math.max(this.b.z, point.z)));
    }

    @Override
    public String toString() {
        return "[" + this.a + "|" + this.b + "]";
    }
}
