// Stand-in for libGDX's Disposable under its obfuscated name: d() is dispose.
package com.badlogic.gdx.utils;

public interface f {
    void d();
}
