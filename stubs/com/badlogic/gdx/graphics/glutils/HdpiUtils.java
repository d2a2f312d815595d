package com.badlogic.gdx.graphics.glutils;

public class HdpiUtils {
    public static void a(int p0, int p1, int p2, int p3) {  }
}
