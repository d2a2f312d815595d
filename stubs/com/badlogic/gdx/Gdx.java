// Stand-in for libGDX's Gdx: the static service holders under real and obfuscated names, set by the Android backend.
package com.badlogic.gdx;

public class Gdx {
    public static Application a;
    public static Application app;
    public static Graphics b;
    public static Input d;
    public static Input input;
    public static Files e;
    public static Files files;
    public static com.badlogic.gdx.graphics.GL20 g;
}
