// Stand-in for libGDX's Array under its obfuscated name: b mirrors size, a(T) adds, b(int) removes.
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {
    public int b;

    public a_2() { }

    @Override
    void sized() { super.sized(); b = size; }

    public void a(T value) { add(value); }

    public T b(int index) { return removeIndex(index); }
}
