package com.badlogic.gdx.assets;

public class AssetDescriptor<T> extends com.badlogic.gdx.a.a_2<T> {
    public AssetDescriptor(String p0, Class<T> p1) { }
}
