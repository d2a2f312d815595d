package com.badlogic.gdx;

public interface Graphics {
    default float f() { return 0; }
    default int d() { return 0; }
    default int e() { return 0; }
}
