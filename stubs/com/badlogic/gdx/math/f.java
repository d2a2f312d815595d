package com.badlogic.gdx.math;

public class f {
    public static float a(float p0) { return 0; }
    public static float a(float p0, float p1) { return 0; }
    public static int a(int p0, int p1) { return 0; }
    public static int e(float p0) { return 0; }
    public static int f(float p0) { return 0; }
    public static int g(float p0) { return 0; }
}
