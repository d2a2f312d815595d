package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Vector3;

/**
 * Holds world size, screen bounds and the camera. Subclasses set the bounds before calling
 * apply(boolean).
 */
public abstract class c {
    // world width and height
    private float worldWidth;
    private float worldHeight;
    // screen bounds: x, y, width, height
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;
    private Camera camera;
    private final Vector3 tmp = new Vector3();

    /**
     * Uses the bounds last set by setScreenBounds and returns the same vector instance it
     * was given.
     */
    public Vector3 unproject(Vector3 vector) {
        this.camera.unproject(vector, this.screenX, this.screenY, this.screenWidth, this.screenHeight);
        return vector;
    }

    public void apply() {
        this.apply(false);
    }

    public void setWorldSize(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void setScreenBounds(int x, int y, int width, int height) {
        this.screenX = x;
        this.screenY = y;
        this.screenWidth = width;
        this.screenHeight = height;
    }

    /**
     * The base version ignores the screen size and keeps the existing bounds.
     */
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        this.apply(centerCamera);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    // Sets the GL viewport to the screen bounds and sizes the camera to the world.
    public void apply(boolean centerCamera) {
        HdpiUtils.glViewport(this.screenX, this.screenY, this.screenWidth, this.screenHeight);
        this.camera.viewportWidth = this.worldWidth;
        this.camera.viewportHeight = this.worldHeight;
        if (centerCamera) {
            // Puts the camera at the world's middle. For example, a 480 by 800 world gives (240,
            // 400, 0).
            this.camera.position.set(this.worldWidth / 2.0F, this.worldHeight / 2.0F, 0.0F);
        }

        // Runs after the viewport size and the position are written, so it sees the new values.
        this.camera.update();
    }

    public float getWorldWidth() {
        return this.worldWidth;
    }

    public float getWorldHeight() {
        return this.worldHeight;
    }
}
