// Stand-in for libGDX's Pool under its obfuscated name: b() newObject, c() obtain, a(T) free.
package com.badlogic.gdx.utils;

public abstract class w<T> extends Pool<T> {
    public w() { }

    protected abstract T b();

    @Override
    protected T newObject() { return b(); }

    public T c() { return obtain(); }

    public void a(T object) { free(object); }

    public interface a {
        void a();
    }
}
