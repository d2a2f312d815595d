package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.gameplay.ScoreCounter;

public class StarBar {
    private n starRegion, fullStarRegion, leftStarRegion, emptyStarRegion;
    private final int maxStars = 10;
    private float starValue = 10.0f;

    /**
     * The bar holds maxStars pieces, one full piece per starValue points of the current stage;
     * then one star is drawn per stage reached.
     */
    public void render(int xOffset, int yOffset, l batch, ScoreCounter score) {
        float stagePoints = score.getTotalScore() - score.getStage() * maxStars * starValue;
        int full = Math.min(maxStars, (int) (stagePoints / starValue));

        batch.a(leftStarRegion, xOffset, yOffset, 8, 16);
        for (int i = 0; i < maxStars; i++) {
            batch.a(i < full ? fullStarRegion : emptyStarRegion, xOffset + 8 + i * 8, yOffset, 8, 16);
        }
        for (int i = 0; i < score.getStage(); i++) {
            batch.a(starRegion, xOffset + 8 + maxStars * 8 + 4 + i * 18, yOffset, 16, 16);
        }
    }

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
