// Stand-in for libGDX's Interpolation under its obfuscated name: only linear (a) is used.
package com.badlogic.gdx.math;

public abstract class d {
    public static final d a = new d() {
        public float a(float a) { return a; }
    };

    public abstract float a(float a);

    public float a(float start, float end, float a) { return start + (end - start) * a(a); }
}
