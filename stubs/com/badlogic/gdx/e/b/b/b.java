package com.badlogic.gdx.e.b.b;

public class b {
    public b(com.badlogic.gdx.e.b.b_2 p0, float p1) { }
    public com.badlogic.gdx.graphics.g2d.Batch a() { return null; }
    public void a(com.badlogic.gdx.graphics.j p0) {  }
    public void b() {  }
    public void d() {  }
}
