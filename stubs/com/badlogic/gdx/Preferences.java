package com.badlogic.gdx;

public interface Preferences {
    default com.badlogic.gdx.Preferences putBoolean(String p0, boolean p1) { return null; }
    default com.badlogic.gdx.Preferences putString(String p0, String p1) { return null; }
    default void flush() {  }
    default boolean contains(String p0) { return false; }
    default boolean getBoolean(String p0) { return false; }
    default String getString(String p0) { return null; }
}
