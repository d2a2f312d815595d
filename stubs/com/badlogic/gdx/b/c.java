package com.badlogic.gdx.b;

public interface c {
    default long a(float p0) { return 0; }
}
