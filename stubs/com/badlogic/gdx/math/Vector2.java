package com.badlogic.gdx.math;

public class Vector2 {
    public Vector2() { }
    public float x;
    public float y;
    public com.badlogic.gdx.math.Vector2 set(float p0, float p1) { return null; }
    public com.badlogic.gdx.math.Vector2 set(com.badlogic.gdx.math.Vector2 p0) { return null; }
    public com.badlogic.gdx.math.Vector2 sub(com.badlogic.gdx.math.Vector2 p0) { return null; }
    public com.badlogic.gdx.math.Vector2 nor() { return null; }
    public com.badlogic.gdx.math.Vector2 scl(float p0) { return null; }
    public float angle() { return 0; }
}
