// Stand-in for libGDX's Interpolation: linear (a), pow2 (f_3), sine (v) and swing (K).
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation a = new Interpolation() {
        public float apply(float a) { return a; }
    };
    public static final Interpolation f_3 = new Interpolation() {
        public float apply(float a) { return a <= 0.5f ? (a * 2) * (a * 2) / 2 : ((a - 1) * 2) * ((a - 1) * 2) / -2 + 1; }
    };
    public static final Interpolation v = new Interpolation() {
        public float apply(float a) { return (1 - (float) Math.cos(a * Math.PI)) / 2; }
    };
    public static final Interpolation K = new Interpolation() {
        private final float scale = 1.5f * 2;
        public float apply(float a) {
            if (a <= 0.5f) { a *= 2; return a * a * ((scale + 1) * a - scale) / 2; }
            a = (a - 1) * 2;
            return a * a * ((scale + 1) * a + scale) / 2 + 1;
        }
    };

    public abstract float apply(float a);

    public float apply(float start, float end, float a) { return start + (end - start) * apply(a); }
}
