package com.badlogic.gdx.utils;

public abstract class w<T> {
    public w() { }
    protected abstract T b();
    public T c() { return null; }
    public void a(T p0) {  }
    public interface a {
        void a();
    }
}
