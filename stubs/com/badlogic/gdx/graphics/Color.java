package com.badlogic.gdx.graphics;

public class Color {
    public static com.badlogic.gdx.graphics.Color WHITE;
    public static com.badlogic.gdx.graphics.b b;
    public static com.badlogic.gdx.graphics.b c;
}
