package com.badlogic.gdx.utils;

public abstract class Pool<T> {
    public Pool() { }
    protected abstract T newObject();
    public T obtain() { return null; }
    public void free(T p0) {  }
    public interface Poolable {
        void reset();
    }
}
