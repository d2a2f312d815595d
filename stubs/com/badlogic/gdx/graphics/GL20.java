// Stand-in for libGDX's GL20 (Gdx.gl): inert.
package com.badlogic.gdx.graphics;

public interface GL20 {
    default void glClearColor(float red, float green, float blue, float alpha) { }
    default void glClear(int mask) { }
}
