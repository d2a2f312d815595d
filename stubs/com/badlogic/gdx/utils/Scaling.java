// Stand-in for libGDX's Scaling: only fit is used (by the project's ScalingViewport utils.c.b).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public class Scaling {
    public static final Scaling fit = new Scaling();

    public Vector2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        float scale = targetHeight / targetWidth > sourceHeight / sourceWidth ? targetWidth / sourceWidth : targetHeight / sourceHeight;
        return new Vector2().set(sourceWidth * scale, sourceHeight * scale);
    }
}
