// Stand-in for libGDX's Align: only center is used.
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1;
}
