// Stand-in for libGDX's Camera (orthographic, zoom 1) under its obfuscated names: unproject a(...) is real, matrices are inert.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    /** position */
    public Vector3 a = new Vector3();
    /** combined */
    public Matrix4 f = new Matrix4();
    /** viewportWidth, viewportHeight */
    public float j, k;
    /** frustum */
    public Frustum l = new Frustum();

    /** update */
    public void a() { }

    /** unproject: screen pixels (y down) inside the given viewport to world coordinates. */
    public Vector3 a(Vector3 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        float x = screen.x - viewportX, y = Gdx.b.e() - screen.y - 1 - viewportY;
        screen.x = a.x + (2 * x / viewportWidth - 1) * j / 2;
        screen.y = a.y + (2 * y / viewportHeight - 1) * k / 2;
        return screen;
    }
}
