// Stand-in for libGDX's ObjectMap under its obfuscated name: put a(K,V), get a(K), values d().
package com.badlogic.gdx.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class t<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

    public t() { }

    public V a(K key, V value) { return map.put(key, value); }

    public V a(K key) { return map.get(key); }

    public e<V> d() { return new e<V>(map.values()); }

    public static class e<V> {
        private final Collection<V> values;

        e(Collection<V> values) { this.values = values; }

        public Iterator<V> a() { return values.iterator(); }
    }
}
