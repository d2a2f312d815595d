// Stand-in for libGDX's Graphics under its obfuscated names: delta time f(), width d(), height e() in pixels.
package com.badlogic.gdx;

public interface Graphics {
    float f();
    int d();
    int e();
}
