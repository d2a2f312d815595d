/*
 * Draws a mistake mark, a 2 unit square with a heart above it, which blinks by being skipped on
 * alternate 0.1 s intervals. update advances the timer and flips the blink flag each time the
 * timer passes the interval. render draws nothing while blinkOn is true.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class MistakeMark implements EntityRenderer {

    private TextureRegion markRegion;
    private TextureRegion heartRegion;
    private final float blinkInterval = 0.1f;
    /**
     * The flag belongs to the renderer, not to the object, so every mark drawn through this
     * instance blinks in step.
     */
    private boolean blinkOn = false;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        markRegion = atlas.findRegion("mistake-mark");
        heartRegion = atlas.findRegion("mistake-mark-heart");
    }

    @Override
    public void render(SpriteBatch batch, GameObject mistakeMark) {
        if (!blinkOn) {
            batch.draw(markRegion, mistakeMark.getBounds().x, mistakeMark.getBounds().y, 2f, 2f);
            // The heart rises by timer / 2, capped at 0.5 above y + 2. At timer 0.08 it sits 0.04
            // units higher.
            batch.draw(heartRegion, mistakeMark.getBounds().x + 0.5f, mistakeMark.getBounds().y + 2f + Math.min(0.5f, mistakeMark.timer / 2f), 1f, 1f);
        }
    }

    @Override
    public void update(GameObject mistakeMark, float deltaTime) {
        mistakeMark.timer += deltaTime;
        if (mistakeMark.timer > blinkInterval) {
            blinkOn = !blinkOn;
            // Subtracting keeps the leftover time: a timer of 0.13 becomes 0.03, and the flag
            // flips once.
            mistakeMark.timer -= blinkInterval;
        }
    }

}
