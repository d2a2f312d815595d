package com.badlogic.gdx.utils;

public class t<K, V> {
    public t() { }
    public V a(K p0, V p1) { return null; }
    public V a(K p0) { return null; }
    public com.badlogic.gdx.utils.t.e<V> d() { return null; }
    public static class e<V> {
        public java.util.Iterator<V> a() { return null; }
    }
}
