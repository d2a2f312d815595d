package com.badlogic.gdx.utils;

public interface f {
    void d();
}
