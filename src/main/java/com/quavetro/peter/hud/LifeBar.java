package com.quavetro.peter.hud;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.f;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.enemy.GameObject;

/**
 * Same regions and flicker fields as BossLifeBar, but it uses its own header region,
 * lifebarheader.
 */
public class LifeBar {
    private n headerRegion, pieceRegion, pieceEndRegion, unitRegion;
    private final float flickerPeriod = 0.5f;
    private float flickerTimer = 0, healthPerUnit = 10.0f;
    private boolean flickerState = false;

    /**
     * Drawn as BossLifeBar draws the boss: one piece per 10 of maxHealth, one red unit per 10 of
     * health, flickering at 50 or less.
     */
    public void render(int xOffset, int yOffset, l batch, GameObject player, float deltaTime) {
        int maxCount = (int) (player.maxHealth / healthPerUnit);

        batch.a(headerRegion, xOffset, yOffset, 24, 24);

        batch.a(Palette.DARK_PURPLE);
        for (int i = 0; i < maxCount; i++) {
            batch.a(pieceRegion, xOffset + 24 + i * 4 * 2, yOffset, 8, 24);
        }
        batch.a(pieceEndRegion, xOffset + 24 + maxCount * 4 * 2, yOffset, 4, 24);

        int health = Math.max(0, f.f(player.health / healthPerUnit));
        if (health <= 5) {
            flickerTimer += deltaTime;
            if (flickerTimer > flickerPeriod) {
                flickerTimer -= flickerPeriod;
                flickerState = !flickerState;
            }
            batch.a(flickerState ? Palette.WHITE : Palette.RED);
        } else {
            batch.a(Palette.RED);
        }

        for (int i = 0; i < health; i++) {
            batch.a(unitRegion, xOffset + 24 + i * 4 * 2, yOffset + 2, 6, 20);
        }

        batch.a(b.c);
    }

    public void loadRegions(m atlas) {
        headerRegion = atlas.a("lifebarheader");
        pieceRegion = atlas.a("lifebarpiece");
        pieceEndRegion = atlas.a("lifebarpieceend");
        unitRegion = atlas.a("lifebarunit");
    }
}
