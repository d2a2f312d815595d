package com.badlogic.gdx.utils;

public class Scaling {
    public com.badlogic.gdx.math.Vector2 a(float p0, float p1, float p2, float p3) { return null; }
}
