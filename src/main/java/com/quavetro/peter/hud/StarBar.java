package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;

public class StarBar {
    private n starRegion, fullStarRegion, leftStarRegion, emptyStarRegion;
    private final int maxStars = 10;
    private float starValue = 10.0f;

    /**
     * All four regions stay null until this runs with an atlas.
     */
    public void loadRegions(m atlas) {
        starRegion = atlas.a("star");
        fullStarRegion = atlas.a("starbar-full");
        leftStarRegion = atlas.a("starbar-left");
        emptyStarRegion = atlas.a("starbar-empty");
    }
}
