// Stand-in for libGDX's Preferences: a named key-value store, written on flush().
package com.badlogic.gdx;

public interface Preferences {
    Preferences putBoolean(String key, boolean value);
    Preferences putString(String key, String value);
    void flush();
    boolean contains(String key);
    boolean getBoolean(String key);
    String getString(String key);
}
