package com.badlogic.gdx.math;

public class Frustum {
    public boolean a(float p0, float p1, float p2, float p3) { return false; }
}
