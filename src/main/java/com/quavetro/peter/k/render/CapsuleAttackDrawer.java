/*
 * Draws a looping two-frame animation as a fixed 1.5-by-1.5 quad starting a quarter unit below and
 * left of the bounds origin; update advances the timer each frame, so the frames keep alternating.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class CapsuleAttackDrawer implements EntityRenderer {
    private Animation<TextureRegion> frames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("capsule-attack-1"),
                atlas.findRegion("capsule-attack-2")
        });
        // LOOP: two frames at 0.1s repeat every 0.2s for as long as timer grows.
        frames.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Example: bounds origin (3, 2) places the quad from (2.75, 1.75) to (4.25, 3.25), and
        // timer 0.35 gives index 3 % 2 = 1, "capsule-attack-2".
        float offset = -0.25f;
        batch.draw(frames.getKeyFrame(gameObject.timer), gameObject.getBounds().x + offset, gameObject.getBounds().y + offset, 1.5f, 1.5f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
