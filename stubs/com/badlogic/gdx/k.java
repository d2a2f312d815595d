package com.badlogic.gdx;

public class k implements com.badlogic.gdx.l {
    public k() { }
    public void a(com.badlogic.gdx.l p0) {  }
    public boolean a(int p0) { return false; }
    public boolean b(int p0) { return false; }
    public boolean a(char p0) { return false; }
    public boolean a(int p0, int p1, int p2, int p3) { return false; }
    public boolean b(int p0, int p1, int p2, int p3) { return false; }
    public boolean a(int p0, int p1, int p2) { return false; }
    public boolean a(int p0, int p1) { return false; }
    public boolean c(int p0) { return false; }
}
