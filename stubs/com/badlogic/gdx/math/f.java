// Stand-in for libGDX's MathUtils under its obfuscated name: sin, random, floor, ceil, round.
package com.badlogic.gdx.math;

import java.util.Random;

public class f {
    static final Random random = new Random();

    public static float a(float radians) { return (float) Math.sin(radians); }

    public static float a(float start, float end) { return start + random.nextFloat() * (end - start); }

    public static int a(int start, int end) { return start + random.nextInt(end - start + 1); }

    public static int e(float value) { return (int) Math.floor(value); }

    public static int f(float value) { return (int) Math.ceil(value); }

    public static int g(float value) { return Math.round(value); }
}
