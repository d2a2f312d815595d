// Stand-in for libGDX's Array: an ordered list whose public size follows every change.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    final ArrayList<T> items = new ArrayList<T>();
    public int size;

    public Array() { }

    void sized() { size = items.size(); }

    public void add(T value) { items.add(value); sized(); }

    public T get(int index) { return items.get(index); }

    public T a(int index) { return get(index); }

    public void clear() { items.clear(); sized(); }

    public boolean removeAll(Array<? extends T> array, boolean identity) {
        int before = size;
        for (T value : array) {
            int i = indexOf(value, identity);
            if (i >= 0) items.remove(i);
        }
        sized();
        return size != before;
    }

    public T removeIndex(int index) { T value = items.remove(index); sized(); return value; }

    public boolean contains(T value, boolean identity) { return indexOf(value, identity) >= 0; }

    int indexOf(Object value, boolean identity) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (identity || value == null ? item == value : value.equals(item)) return i;
        }
        return -1;
    }

    public Iterator<T> iterator() { return items.iterator(); }
}
