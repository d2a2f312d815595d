package com.badlogic.gdx.graphics;

public abstract class Camera {
    public com.badlogic.gdx.math.Vector3 a;
    public com.badlogic.gdx.math.Matrix4 f;
    public float j;
    public float k;
    public com.badlogic.gdx.math.Frustum l;
    public void a() {  }
    public com.badlogic.gdx.math.Vector3 a(com.badlogic.gdx.math.Vector3 p0, float p1, float p2, float p3, float p4) { return null; }
}
