package com.badlogic.gdx.utils;

public class BufferUtils {
    public static void a(byte[] p0, int p1, java.nio.Buffer p2, int p3) {  }
}
