/*
 * Draws a score progress bar: a left cap, ten slots that fill one per 10 points earned within the
 * current stage, and one star icon per stage reached to the right of the slots. It reads both the
 * total score and the stage from the same ScoreCounter.
 */
package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.gameplay.ScoreCounter;

public class StarBar {
    private AtlasRegion starRegion, fullStarRegion, leftStarRegion, emptyStarRegion;
    private final int maxStars = 10;
    private float starValue = 10.0f;

    /**
     * The bar holds maxStars pieces, one full piece per starValue points of the current stage;
     * then one star is drawn per stage reached.
     */
    public void render(int xOffset, int yOffset, SpriteBatch batch, ScoreCounter score) {
        // Each stage spans maxStars * starValue = 100 points; with a total of 235 at stage 2,
        // stagePoints is 35.
        float stagePoints = score.getTotalScore() - score.getStage() * maxStars * starValue;
        // For 35 points this gives 3 full slots; min caps the count at 10, and negative
        // stagePoints give 0 or less, leaving every slot empty.
        int full = Math.min(maxStars, (int) (stagePoints / starValue));

        batch.draw(leftStarRegion, xOffset, yOffset, 8, 16);
        for (int i = 0; i < maxStars; i++) {
            batch.draw(i < full ? fullStarRegion : emptyStarRegion, xOffset + 8 + i * 8, yOffset, 8, 16);
        }
        for (int i = 0; i < score.getStage(); i++) {
            // Stars begin 4 pixels past the slots' right edge, at xOffset + 92, and are 18 apart,
            // leaving a 2-pixel gap between 16-wide icons.
            batch.draw(starRegion, xOffset + 8 + maxStars * 8 + 4 + i * 18, yOffset, 16, 16);
        }
    }

    public void loadRegions(TextureAtlas atlas) {
        starRegion = atlas.findRegion("star");
        fullStarRegion = atlas.findRegion("starbar-full");
        leftStarRegion = atlas.findRegion("starbar-left");
        emptyStarRegion = atlas.findRegion("starbar-empty");
    }
}
