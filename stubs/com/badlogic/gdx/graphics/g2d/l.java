package com.badlogic.gdx.graphics.g2d;

public class l implements com.badlogic.gdx.graphics.g2d.Batch {
    public l() { }
    public void a() {  }
    public void b() {  }
    public void d() {  }
    public void e() {  }
    public void h() {  }
    public void a(com.badlogic.gdx.graphics.Color p0) {  }
    public void a(float p0, float p1, float p2, float p3) {  }
    public void a(com.badlogic.gdx.math.Matrix4 p0) {  }
    public void a(com.badlogic.gdx.graphics.g2d.TextureRegion p0, float p1, float p2, float p3, float p4) {  }
    public void a(com.badlogic.gdx.graphics.g2d.TextureRegion p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {  }
    public void a(com.badlogic.gdx.graphics.m p0, float p1, float p2, float p3, float p4) {  }
}
