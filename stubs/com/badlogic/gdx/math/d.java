package com.badlogic.gdx.math;

public abstract class d {
    public static com.badlogic.gdx.math.d a;
    public float a(float p0, float p1, float p2) { return 0; }
}
