package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Vector3;

/**
 * Holds world size, screen bounds and the camera. Subclasses set the bounds before calling
 * a(boolean).
 */
public abstract class c {
    // world width and height
    private float b;
    private float c;
    // screen bounds: x, y, width, height
    private int d;
    private int e;
    private int f;
    private int g_3;
    private Camera a;
    private final Vector3 h = new Vector3();

    /**
     * Uses the bounds last set by a(int, int, int, int) and returns the same vector instance it
     * was given.
     */
    public Vector3 a(Vector3 vector) {
        this.a.unproject(vector, this.d, this.e, this.f, this.g_3);
        return vector;
    }

    public void a() {
        this.a(false);
    }

    public void a(float worldWidth, float worldHeight) {
        this.b = worldWidth;
        this.c = worldHeight;
    }

    public void a(int x, int y, int width, int height) {
        this.d = x;
        this.e = y;
        this.f = width;
        this.g_3 = height;
    }

    /**
     * The base version ignores the screen size and keeps the existing bounds.
     */
    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        this.a(centerCamera);
    }

    public void a(Camera camera) {
        this.a = camera;
    }

    // Sets the GL viewport to the screen bounds and sizes the camera to the world.
    public void a(boolean centerCamera) {
        HdpiUtils.glViewport(this.d, this.e, this.f, this.g_3);
        this.a.viewportWidth = this.b;
        this.a.viewportHeight = this.c;
        if (centerCamera) {
            // Puts the camera at the world's middle. For example, a 480 by 800 world gives (240,
            // 400, 0).
            this.a.position.set(this.b / 2.0F, this.c / 2.0F, 0.0F);
        }

        // Runs after j, k and the position are written, so it sees the new values.
        this.a.update();
    }

    public float b() {
        return this.b;
    }

    public float c() {
        return this.c;
    }
}
