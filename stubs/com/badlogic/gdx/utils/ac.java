package com.badlogic.gdx.utils;

public class ac {
    public static byte[] a(int p0, int p1, int p2, int p3, boolean p4) { return null; }
}
