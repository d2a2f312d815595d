package com.badlogic.gdx;

public interface l {
    boolean a(int p0);
    boolean b(int p0);
    boolean a(char p0);
    boolean a(int p0, int p1, int p2, int p3);
    boolean b(int p0, int p1, int p2, int p3);
    boolean a(int p0, int p1, int p2);
    boolean a(int p0, int p1);
    boolean c(int p0);
}
