// Stand-in for libGDX's FitViewport under its obfuscated name: the project's ScalingViewport with Scaling.fit.
package com.badlogic.gdx.utils.c;

public class a extends b {
    public a(float worldWidth, float worldHeight, com.badlogic.gdx.graphics.Camera camera) {
        super(com.badlogic.gdx.utils.Scaling.fit, worldWidth, worldHeight, camera);
    }
}
