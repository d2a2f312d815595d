/*
 * Draws a looping two-frame bullet stretched to the object's bounds; update advances the timer
 * each frame, so the frames alternate for as long as the bullet exists.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class TankBulletDrawer implements EntityRenderer {
    private Animation<TextureRegion> frames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        // At 0.1s per frame the pair repeats every 0.2s: timer 0.45 gives index 4 % 2 = 0,
        // "tank-bullet-1".
        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("tank-bullet-1"),
                atlas.findRegion("tank-bullet-2")
        });
        frames.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(frames.getKeyFrame(gameObject.timer), gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
