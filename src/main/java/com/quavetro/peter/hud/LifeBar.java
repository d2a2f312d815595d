/*
 * Draws the player's health bar with the same layout and colours as the boss bar, but loads a
 * different header region. Each render draws the header, a track segment per 10 maxHealth with an
 * end cap, then the fill units. The flicker timer and state are kept in the instance between
 * calls, so the toggle pace follows the deltaTime passed on each render.
 */
package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.enemy.GameObject;

public class LifeBar {
    private AtlasRegion headerRegion, pieceRegion, pieceEndRegion, unitRegion;
    private final float flickerPeriod = 0.5f;
    private float flickerTimer = 0, healthPerUnit = 10.0f;
    private boolean flickerState = false;

    /**
     * Drawn as BossLifeBar draws the boss: one piece per 10 of maxHealth, one red unit per 10 of
     * health, flickering at 50 or less.
     */
    public void render(int xOffset, int yOffset, SpriteBatch batch, GameObject player, float deltaTime) {
        // Truncation drops partial tens: maxHealth 100 gives 10 segments and puts the end cap at
        // xOffset + 104.
        int maxCount = (int) (player.maxHealth / healthPerUnit);

        batch.draw(headerRegion, xOffset, yOffset, 24, 24);

        // The tint set here also applies to each segment and the end cap until the fill colour
        // replaces it.
        batch.setColor(Palette.DARK_PURPLE);
        for (int i = 0; i < maxCount; i++) {
            batch.draw(pieceRegion, xOffset + 24 + i * 4 * 2, yOffset, 8, 24);
        }
        batch.draw(pieceEndRegion, xOffset + 24 + maxCount * 4 * 2, yOffset, 4, 24);

        // ceil rounds any partial ten up, so health 1 still shows one unit, while health 0 or
        // below shows none.
        int filledUnits = Math.max(0, MathUtils.ceil(player.health / healthPerUnit));
        if (filledUnits <= 5) {
            flickerTimer += deltaTime;
            if (flickerTimer > flickerPeriod) {
                // Subtracting the period keeps the overshoot, so frame times that are not exact
                // multiples of 0.5 do not slow the toggle.
                flickerTimer -= flickerPeriod;
                flickerState = !flickerState;
            }
            batch.setColor(flickerState ? Palette.WHITE : Palette.RED);
        } else {
            batch.setColor(Palette.RED);
        }

        for (int i = 0; i < filledUnits; i++) {
            // Each 6-wide, 20-high unit sits 2 pixels up inside its 8-wide, 24-high track segment,
            // leaving a border around it.
            batch.draw(unitRegion, xOffset + 24 + i * 4 * 2, yOffset + 2, 6, 20);
        }

        // Restores a white tint so later batch draws are not tinted.
        batch.setColor(Color.WHITE);
    }

    public void loadRegions(TextureAtlas atlas) {
        headerRegion = atlas.findRegion("lifebarheader");
        pieceRegion = atlas.findRegion("lifebarpiece");
        pieceEndRegion = atlas.findRegion("lifebarpieceend");
        unitRegion = atlas.findRegion("lifebarunit");
    }
}
