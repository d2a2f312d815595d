/*
 * Draws the car as a 3.5-by-0.75 bottom with a 3.5-by-1.25 top stacked on it, both starting 1.5
 * units left of the bounds x, for a fixed 3.5-by-2 image. While DYING, update advances the timer
 * and render replaces the still top with a three-frame sequence. Other states keep the still top
 * and leave the timer unchanged.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class YellowCarDrawer implements EntityRenderer {
    private TextureRegion bottomSprite;
    private TextureRegion topSprite;
    private Animation<TextureRegion> topFrames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        bottomSprite = atlas.findRegion("yellow-car-bottom");

        topSprite = atlas.findRegion("yellow-car-top-1");

        // No play mode is set, so NORMAL holds the last frame: timer 0.15 shows
        // "yellow-car-top-3", and from 0.2 on "yellow-car-top-4" stays.
        topFrames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("yellow-car-top-2"),
                atlas.findRegion("yellow-car-top-3"),
                atlas.findRegion("yellow-car-top-4")
        });
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(bottomSprite, gameObject.getBounds().x - 1.5f, gameObject.getBounds().y, 3.5f, 0.75f);

        if (gameObject.state == PlayerState.DYING) {
            // The top's y offset of 0.75 equals the bottom's height, so the two halves meet
            // without gap or overlap.
            batch.draw(topFrames.getKeyFrame(gameObject.timer), gameObject.getBounds().x - 1.5f, gameObject.getBounds().y + 0.75f, 3.5f, 1.25f);
        } else {
            batch.draw(topSprite, gameObject.getBounds().x - 1.5f, gameObject.getBounds().y + 0.75f, 3.5f, 1.25f);
        }
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        if (gameObject.state == PlayerState.DYING) {
            gameObject.timer += deltaTime;
        }
    }
}
