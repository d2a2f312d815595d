package com.badlogic.gdx.math;

public class Rectangle extends com.badlogic.gdx.math.m {
    public Rectangle(float p0, float p1, float p2, float p3) { }
    public boolean contains(float p0, float p1) { return false; }
    public com.badlogic.gdx.math.Rectangle a(float p0, float p1) { return null; }
}
