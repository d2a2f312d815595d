package com.badlogic.gdx.utils;

public class StringBuilder {
    public StringBuilder(String p0) { }
    public com.badlogic.gdx.utils.StringBuilder reverse() { return null; }
}
