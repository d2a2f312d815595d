package com.badlogic.gdx.utils;

public class n {
    public n() { }
    public <T> T a(Class<T> p0, com.badlogic.gdx.c.a p1) { return null; }
    public <T> T a(Class<T> p0, com.badlogic.gdx.utils.JsonValue p1) { return null; }
}
