package com.badlogic.gdx.utils;

public class q {
    public q(String p0, int p1) { }
    public void b(String p0) {  }
    public void c(String p0) {  }
}
