package com.badlogic.gdx;

public class Gdx {
    public static com.badlogic.gdx.Application a;
    public static com.badlogic.gdx.Application app;
    public static com.badlogic.gdx.Graphics b;
    public static com.badlogic.gdx.Input d;
    public static com.badlogic.gdx.Input input;
    public static com.badlogic.gdx.Files e;
    public static com.badlogic.gdx.Files files;
    public static com.badlogic.gdx.graphics.GL20 g;
}
