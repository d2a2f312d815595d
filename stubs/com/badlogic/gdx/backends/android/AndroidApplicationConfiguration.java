package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public AndroidApplicationConfiguration() { }
    public boolean h;
    public boolean j;
    public int q;
}
