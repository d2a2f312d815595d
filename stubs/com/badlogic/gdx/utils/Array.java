package com.badlogic.gdx.utils;

public class Array<T> implements java.lang.Iterable<T> {
    public Array() { }
    public int size;
    public void add(T p0) {  }
    public T get(int p0) { return null; }
    public T a(int p0) { return null; }
    public void clear() {  }
    public boolean removeAll(com.badlogic.gdx.utils.Array<? extends T> p0, boolean p1) { return false; }
    public T removeIndex(int p0) { return null; }
    public boolean contains(T p0, boolean p1) { return false; }
    public java.util.Iterator<T> iterator() { return null; }
}
