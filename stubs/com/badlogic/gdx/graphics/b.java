package com.badlogic.gdx.graphics;

public class b extends com.badlogic.gdx.graphics.Color {
    public b(float p0, float p1, float p2, float p3) { }
    public static com.badlogic.gdx.graphics.b b;
    public static com.badlogic.gdx.graphics.b c;
}
