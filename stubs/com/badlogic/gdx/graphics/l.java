package com.badlogic.gdx.graphics;

public class l {
    public static void a(com.badlogic.gdx.c.a p0, com.badlogic.gdx.graphics.k p1) {  }
}
