/*
 * Draws a boss health bar with a SpriteBatch: a header icon, a dark purple track with one segment
 * per 10 points of the boss's maximum health plus an end cap, then red fill units for current
 * health. The fill flickers between white and red once health is 50 or below. loadRegions must run
 * before render so all four regions are set.
 */
package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.enemy.GameObject;

public class BossLifeBar {
    private AtlasRegion headerRegion, pieceRegion, pieceEndRegion, unitRegion;
    private final float flickerPeriod = 0.5f;
    private float flickerTimer = 0, healthPerUnit = 10.0f;
    private boolean flickerState = false;

    public void render(int xOffset, int yOffset, SpriteBatch batch, GameObject boss, float deltaTime) {
        // Truncates, so a maxHealth of 95 gives 9 segments spaced 8 apart after the 24-wide
        // header, and the end cap lands at xOffset + 24 + 72.
        int maxCount = (int) (boss.maxHealth / healthPerUnit);

        batch.draw(headerRegion, xOffset, yOffset, 24, 24);

        batch.setColor(Palette.DARK_PURPLE);
        for (int i = 0; i < maxCount; i++) {
            batch.draw(pieceRegion, xOffset + 24 + i * 4 * 2, yOffset, 8, 24);
        }
        batch.draw(pieceEndRegion, xOffset + 24 + maxCount * 4 * 2, yOffset, 4, 24);

        // Rounds up so any leftover health still shows a unit: health 41 gives 5 units and
        // switches to the flicker branch; negative health clamps to 0 units.
        int filledUnits = Math.max(0, MathUtils.ceil(boss.health / healthPerUnit));
        if (filledUnits <= 5) {
            // The timer advances only while health is low; subtracting the period instead of
            // zeroing it keeps the remainder, so the colour toggles every half second of
            // accumulated deltaTime.
            flickerTimer += deltaTime;
            if (flickerTimer > flickerPeriod) {
                flickerTimer -= flickerPeriod;
                flickerState = !flickerState;
            }

            if (flickerState) {
                batch.setColor(Palette.WHITE);
            } else {
                batch.setColor(Palette.RED);
            }
        } else {
            batch.setColor(Palette.RED);
        }

        for (int i = 0; i < filledUnits; i++) {
            batch.draw(unitRegion, xOffset + 24 + i * 4 * 2, yOffset + 2, 6, 20);
        }

        // Resets the batch tint so draws made after this bar are not coloured red, white or
        // purple.
        batch.setColor(Color.WHITE);
    }

    public void loadRegions(TextureAtlas atlas) {
        headerRegion = atlas.findRegion("bosslifebarheader");
        pieceRegion = atlas.findRegion("lifebarpiece");
        pieceEndRegion = atlas.findRegion("lifebarpieceend");
        unitRegion = atlas.findRegion("lifebarunit");
    }
}
