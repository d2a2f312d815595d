package com.badlogic.gdx.math;

public class m {
    public m() { }
    public m(float p0, float p1, float p2, float p3) { }
    public float x;
    public float y;
    public float width;
    public float height;
    public com.badlogic.gdx.math.m a(float p0, float p1, float p2, float p3) { return null; }
    public com.badlogic.gdx.math.m a(float p0, float p1) { return null; }
    public com.badlogic.gdx.math.m setPosition(float p0, float p1) { return null; }
    public boolean b(float p0, float p1) { return false; }
    public float getX() { return 0; }
    public float getY() { return 0; }
    public float getWidth() { return 0; }
    public float getCenterX() { return 0; }
    public com.badlogic.gdx.math.Vector2 getCenter(com.badlogic.gdx.math.Vector2 p0) { return null; }
    public com.badlogic.gdx.math.Vector2 getPosition(com.badlogic.gdx.math.Vector2 p0) { return null; }
    public boolean overlaps(com.badlogic.gdx.math.m p0) { return false; }
}
