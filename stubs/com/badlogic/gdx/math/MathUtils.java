// Stand-in for libGDX's MathUtils under its real name: randomBoolean, clamp, round.
package com.badlogic.gdx.math;

public class MathUtils {
    public static boolean randomBoolean() { return f.random.nextBoolean(); }

    public static int clamp(int value, int min, int max) { return value < min ? min : value > max ? max : value; }

    public static float a(float value, float min, float max) { return value < min ? min : value > max ? max : value; }

    public static int g(float value) { return f.g(value); }
}
