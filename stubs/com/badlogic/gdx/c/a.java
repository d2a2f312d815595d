package com.badlogic.gdx.c;

public class a {
    public boolean d() { return false; }
    public byte[] o() { return null; }
}
