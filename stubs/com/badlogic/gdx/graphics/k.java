package com.badlogic.gdx.graphics;

public class k {
    public k(int p0, int p1, com.badlogic.gdx.graphics.k.c p2) { }
    public java.nio.ByteBuffer h() { return null; }
    public void d() {  }
    public enum c {
        RGBA8888;
    }
}
