/*
 * Plays a four-frame explosion once as a 6-by-6 quad centered on the object's bounds, whatever
 * their size. Update advances the timer every frame, and render stops drawing once the animation
 * reports finished, so the explosion disappears with no change to the object's state.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class BigExplosionDrawer implements EntityRenderer {
    private Animation<TextureRegion> frames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        // NORMAL mode: four frames at 0.1s, so the explosion is over after 0.4s of accumulated
        // timer.
        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("big-explosion-1"),
                atlas.findRegion("big-explosion-2"),
                atlas.findRegion("big-explosion-3"),
                atlas.findRegion("big-explosion-4")
        });
        frames.setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        if (!frames.isAnimationFinished(gameObject.timer)) {
            // Subtracting 3, half the 6-unit size, centers the quad: bounds at (10, 4) sized 2 by
            // 2 have center (11, 5), so the quad is drawn from (8, 2) to (14, 8).
            batch.draw(frames.getKeyFrame(gameObject.timer),
                    gameObject.getBounds().x + (gameObject.getBounds().width / 2) - 3f,
                    gameObject.getBounds().y + (gameObject.getBounds().height / 2) - 3f,
                    6f,
                    6f);
        }
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
