package com.badlogic.gdx.backends.android;

public class AndroidApplication {
    public Object initializeForView(com.badlogic.gdx.ApplicationListener p0, com.badlogic.gdx.backends.android.AndroidApplicationConfiguration p1) { return null; }
}
