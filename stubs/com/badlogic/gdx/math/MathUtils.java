package com.badlogic.gdx.math;

public class MathUtils {
    public static boolean randomBoolean() { return false; }
    public static int clamp(int p0, int p1, int p2) { return 0; }
    public static float a(float p0, float p1, float p2) { return 0; }
    public static int g(float p0) { return 0; }
}
