/*
 * Viewport that sizes the drawn area with a Scaling rule, centers it on the screen, and then hands
 * those bounds to the base class apply.
 */
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

// Viewport that scales the world size to the screen and centers the result.
public class b extends c {
    private Scaling scaling;

    public b(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
        this.scaling = scaling;
        this.setWorldSize(worldWidth, worldHeight);
        this.setCamera(camera);
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        Vector2 size = this.scaling.apply(this.getWorldWidth(), this.getWorldHeight(), screenWidth, screenHeight);
        int width = Math.round(size.x);
        int height = Math.round(size.y);
        // Centers with integer division: an 800x480 screen and a 640x480 scaled size give x 80 and
        // y 0.
        this.setScreenBounds((screenWidth - width) / 2, (screenHeight - height) / 2, width, height);
        this.apply(centerCamera);
    }
}
