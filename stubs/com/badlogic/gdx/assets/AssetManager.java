package com.badlogic.gdx.assets;

public class AssetManager extends com.badlogic.gdx.a.e {
    public AssetManager() { }
    public <T> T a(com.badlogic.gdx.assets.AssetDescriptor<T> p0) { return null; }
    public <T> T get(com.badlogic.gdx.assets.AssetDescriptor<T> p0) { return null; }
    public void b(com.badlogic.gdx.assets.AssetDescriptor p0) {  }
    public void b() {  }
    public void b(String p0) {  }
    public void d() {  }
    public com.badlogic.gdx.utils.Logger f() { return null; }
}
