package com.badlogic.gdx.graphics;

public interface GL20 {
    default void glClearColor(float p0, float p1, float p2, float p3) {  }
    default void glClear(int p0) {  }
}
