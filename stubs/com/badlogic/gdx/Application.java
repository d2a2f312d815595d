package com.badlogic.gdx;

public interface Application {
    default void a(int p0) {  }
    default void f() {  }
    default com.badlogic.gdx.Audio getAudio() { return null; }
    default com.badlogic.gdx.Preferences getPreferences(String p0) { return null; }
}
