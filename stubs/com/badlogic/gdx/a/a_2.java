// Stand-in for libGDX's AssetDescriptor under its obfuscated name: file name a and asset type.
package com.badlogic.gdx.a;

public class a_2<T> {
    /** fileName */
    public String a;
    public Class<T> type;
}
