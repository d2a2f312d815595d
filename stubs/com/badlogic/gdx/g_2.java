package com.badlogic.gdx;

public class g_2 {
    public static com.badlogic.gdx.Graphics b;
    public static com.badlogic.gdx.Input d;
    public static com.badlogic.gdx.Files e;
}
