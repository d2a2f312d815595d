// Stand-in for libGDX's Pool: free objects are kept, reset through either Poolable spelling, and reused.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
    private final ArrayList<T> freeObjects = new ArrayList<T>();

    public Pool() { }

    protected abstract T newObject();

    public T obtain() { return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1); }

    public void free(T object) {
        freeObjects.add(object);
        if (object instanceof Poolable) ((Poolable) object).reset();
        if (object instanceof w.a) ((w.a) object).a();
    }

    public interface Poolable {
        void reset();
    }
}
