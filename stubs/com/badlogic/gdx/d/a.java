package com.badlogic.gdx.d;

public class a implements com.badlogic.gdx.l {
    public a(com.badlogic.gdx.d.a.a_2 p0) { }
    public boolean a(int p0) { return false; }
    public boolean b(int p0) { return false; }
    public boolean a(char p0) { return false; }
    public boolean a(int p0, int p1, int p2, int p3) { return false; }
    public boolean b(int p0, int p1, int p2, int p3) { return false; }
    public boolean a(int p0, int p1, int p2) { return false; }
    public boolean a(int p0, int p1) { return false; }
    public boolean c(int p0) { return false; }
    public interface a_2 {
        boolean a(float p0, float p1, int p2, int p3);
        boolean b(float p0, float p1, int p2, int p3);
        boolean a(float p0, float p1);
        boolean a(float p0, float p1, int p2);
        boolean a(float p0, float p1, float p2, float p3);
        boolean c(float p0, float p1, int p2, int p3);
        boolean b(float p0, float p1);
        boolean a(com.badlogic.gdx.math.Vector2 p0, com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2, com.badlogic.gdx.math.Vector2 p3);
        void a_();
    }
}
