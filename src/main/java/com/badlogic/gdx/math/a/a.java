package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

// Axis-aligned box given by its minimum and maximum corners.
public class a implements Serializable {
    // minimum corner
    public final Vector3 min = new Vector3();
    // maximum corner
    public final Vector3 max = new Vector3();
    // center of the box
    private final Vector3 cnt = new Vector3();
    // size of the box
    private final Vector3 dim = new Vector3();
    private static final Vector3 tmpVector = new Vector3();

    /**
     * Starts as a zero-size box at the origin, not as the empty box that inf() produces.
     */
    public a() {
        this.clr();
    }

    // Smaller of the two values.
    static final float min(float first, float second) {
        return first > second ? second : first;
    }

    public Vector3 getCenter(Vector3 out) {
        return out.set(this.cnt);
    }

    /**
     * Empty box with min at +infinity and max at -infinity, so the first point passed to ext()
     * becomes both corners.
     */
    public a inf() {
        this.min.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        this.max.set(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        this.cnt.set(0.0F, 0.0F, 0.0F);
        this.dim.set(0.0F, 0.0F, 0.0F);
        return this;
    }

    /**
     * Accepts corners in any order and recomputes center and size, so every corner change must go
     * through here to keep cnt and dim current. For example, (2,0,0) and (0,4,0) give min (0,0,0), max
     * (2,4,0), center (1,2,0) and size (2,4,0).
     */
    public a set(Vector3 first, Vector3 second) {
        this.min.set(first.x < second.x ? first.x : second.x, first.y < second.y ? first.y : second.y, first.z < second.z ? first.z : second.z);
        this.max.set(first.x > second.x ? first.x : second.x, first.y > second.y ? first.y : second.y, first.z > second.z ? first.z : second.z);
        this.cnt.set(this.min).add(this.max).scl(0.5F);
        this.dim.set(this.max).sub(this.min);
        return this;
    }

    public Vector3 getDimensions(Vector3 out) {
        return out.set(this.dim);
    }

    public a clr() {
        return this.set(this.min.set(0.0F, 0.0F, 0.0F), this.max.set(0.0F, 0.0F, 0.0F));
    }

    // Grows the box so that it contains the given point.
    public a ext(Vector3 point) {
        // Passes min and max themselves as arguments, which holds only while min stays at or below
        // max on each axis.
        return this.set(this.min.set(min(this.min.x, point.x), min(this.min.y, point.y), min(this.min.z, point.z)), this.max.set(Math.max(this.max.x, point.x), Math.max(this.max.y, point.y), Math.max(this.max.z, point.z)));
    }

    @Override
    public String toString() {
        return "[" + this.min + "|" + this.max + "]";
    }
}
