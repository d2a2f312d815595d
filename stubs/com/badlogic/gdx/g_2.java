// Stand-in for libGDX's Gdx under its second obfuscated name: the same services as Gdx, set by the Android backend.
package com.badlogic.gdx;

public class g_2 {
    public static Graphics b;
    public static Input d;
    public static Files e;
}
