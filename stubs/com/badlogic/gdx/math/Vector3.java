// Stand-in for libGDX's Vector3: a plain 3D vector.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() { }

    public Vector3 set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }

    public Vector3 set(Vector3 v) { return set(v.x, v.y, v.z); }

    public Vector3 add(Vector3 v) { return set(x + v.x, y + v.y, z + v.z); }

    public Vector3 sub(Vector3 v) { return set(x - v.x, y - v.y, z - v.z); }

    public Vector3 scl(float scalar) { return set(x * scalar, y * scalar, z * scalar); }

    public Vector3 nor() {
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        return len == 0 || len == 1 ? this : scl(1 / len);
    }

    public float dst(Vector3 v) {
        float a = v.x - x, b = v.y - y, c = v.z - z;
        return (float) Math.sqrt(a * a + b * b + c * c);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vector3)) return false;
        Vector3 o = (Vector3) obj;
        return Float.floatToIntBits(x) == Float.floatToIntBits(o.x) && Float.floatToIntBits(y) == Float.floatToIntBits(o.y)
            && Float.floatToIntBits(z) == Float.floatToIntBits(o.z);
    }

    @Override
    public int hashCode() { return ((31 + Float.floatToIntBits(x)) * 31 + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z); }

    @Override
    public String toString() { return "(" + x + "," + y + "," + z + ")"; }
}
