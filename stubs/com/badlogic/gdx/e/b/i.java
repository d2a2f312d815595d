package com.badlogic.gdx.e.b;

public class i {
    public i() { }
    public com.badlogic.gdx.e.b.b_2 b(String p0) { return null; }
}
