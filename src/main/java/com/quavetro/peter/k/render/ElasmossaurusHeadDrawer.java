/*
 * Draws the head as two side-by-side quads: a 2-by-2 animated part starting at x - 0.25, followed
 * by a 5.5-by-2 still part starting at x + 1.75, so they meet with no gap. The animated part only
 * moves once the bounds y rises above 8, because update advances the timer only then.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class ElasmossaurusHeadDrawer implements EntityRenderer {
    private TextureRegion headSprite;
    private Animation<TextureRegion> headFrames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        headSprite = atlas.findRegion("elasmossaurus-head");

        // Frames are listed from 4 down to 1, and with the default NORMAL mode the last one,
        // "elasmossaurus-head-1", stays from timer 0.3 on.
        headFrames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("elasmossaurus-head-4"),
                atlas.findRegion("elasmossaurus-head-3"),
                atlas.findRegion("elasmossaurus-head-2"),
                atlas.findRegion("elasmossaurus-head-1")
        });
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(headSprite, gameObject.getBounds().x + 2f - 0.25f, gameObject.getBounds().y, 5.5f, 2f);
        batch.draw(headFrames.getKeyFrame(gameObject.timer), gameObject.getBounds().x - 0.25f, gameObject.getBounds().y, 2f, 2f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        // Strictly greater: at y = 8 exactly the timer keeps its value.
        if (gameObject.getBounds().y > 8f) {
            gameObject.timer += deltaTime;
        }
    }
}
