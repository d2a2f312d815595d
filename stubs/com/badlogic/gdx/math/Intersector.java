package com.badlogic.gdx.math;

public class Intersector {
    public static boolean intersectSegmentCircle(com.badlogic.gdx.math.Vector2 p0, com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2, float p3) { return false; }
}
