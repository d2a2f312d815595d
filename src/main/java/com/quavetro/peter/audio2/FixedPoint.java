package com.quavetro.peter.audio2;

/**
 * Ints scaled by 16384 (14 fractional bits): ONE is 16384 and HALF is 8192.
 */
public class FixedPoint {

    /** 2^14 */
    private static final int SCALE = 16384;

    public static final int HALF = toFixed(0.5f);
    public static final int ONE = toFixed(1f);
    /** Small number in fixed point */
    public static final int TINY = toFixed(0.05f);
    /** Number just smaller than one in fixed point */
    public static final int NEAR_ONE = toFixed(0.95f);

    public static float toFloat(int i) {
        return i * (1.0f/SCALE);
    }

    public static int toFixed(float f) {
        // The cast truncates toward zero: 0.05f gives 819.
        return (int)(f * SCALE);
    }

}
