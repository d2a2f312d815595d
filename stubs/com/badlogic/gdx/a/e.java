package com.badlogic.gdx.a;

public class e {
    public e() { }
    public <T> T a(com.badlogic.gdx.a.a_2<T> p0) { return null; }
    public boolean a() { return false; }
    public float c() { return 0; }
    public boolean c(String p0) { return false; }
    public void b(com.badlogic.gdx.a.a_2 p0) {  }
}
