package com.badlogic.gdx.math;

public class Vector3 {
    public Vector3() { }
    public float x;
    public float y;
    public float z;
    public com.badlogic.gdx.math.Vector3 set(float p0, float p1, float p2) { return null; }
    public com.badlogic.gdx.math.Vector3 set(com.badlogic.gdx.math.Vector3 p0) { return null; }
    public com.badlogic.gdx.math.Vector3 add(com.badlogic.gdx.math.Vector3 p0) { return null; }
    public com.badlogic.gdx.math.Vector3 sub(com.badlogic.gdx.math.Vector3 p0) { return null; }
    public com.badlogic.gdx.math.Vector3 scl(float p0) { return null; }
    public com.badlogic.gdx.math.Vector3 nor() { return null; }
    public float dst(com.badlogic.gdx.math.Vector3 p0) { return 0; }
}
