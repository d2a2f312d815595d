package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static com.badlogic.gdx.math.Interpolation a;
    public static com.badlogic.gdx.math.Interpolation f_3;
    public static com.badlogic.gdx.math.Interpolation K;
    public static com.badlogic.gdx.math.Interpolation v;
    public float apply(float p0, float p1, float p2) { return 0; }
}
