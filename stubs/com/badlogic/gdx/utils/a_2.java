package com.badlogic.gdx.utils;

public class a_2<T> extends com.badlogic.gdx.utils.Array<T> {
    public a_2() { }
    public int b;
    public void a(T p0) {  }
    public T b(int p0) { return null; }
}
