// Stand-in for libGDX's AssetDescriptor: a file name paired with the type to load it as.
package com.badlogic.gdx.assets;

public class AssetDescriptor<T> extends com.badlogic.gdx.a.a_2<T> {
    public AssetDescriptor(String fileName, Class<T> type) {
        this.a = fileName.replace('\\', '/');
        this.type = type;
    }

    @Override
    public String toString() { return a + ", " + type.getName(); }
}
