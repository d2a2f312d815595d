package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;

/**
 * Same regions and flicker fields as BossLifeBar, but it uses its own header region,
 * lifebarheader.
 */
public class LifeBar {
    private n headerRegion, pieceRegion, pieceEndRegion, unitRegion;
    private final float flickerPeriod = 0.5f;
    private float flickerTimer = 0, healthPerUnit = 10.0f;
    private boolean flickerState = false;

    public void loadRegions(m atlas) {
        headerRegion = atlas.a("lifebarheader");
        pieceRegion = atlas.a("lifebarpiece");
        pieceEndRegion = atlas.a("lifebarpieceend");
        unitRegion = atlas.a("lifebarunit");
    }
}
