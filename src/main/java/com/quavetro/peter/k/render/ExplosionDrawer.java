/*
 * Plays a six-frame explosion stretched to the object's bounds, with update advancing the timer
 * every frame. Render never checks whether the animation has finished, so in NORMAL mode the last
 * frame keeps being drawn after the sequence ends.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class ExplosionDrawer implements EntityRenderer {
    private Animation<TextureRegion> frames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("explosion-1"),
                atlas.findRegion("explosion-2"),
                atlas.findRegion("explosion-3"),
                atlas.findRegion("explosion-4"),
                atlas.findRegion("explosion-5"),
                atlas.findRegion("explosion-6")
        });
        frames.setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // The index is the whole number of 0.1s frames elapsed, capped at 5: timer 0.23 gives
        // "explosion-3", and any timer from 0.5 on gives "explosion-6".
        batch.draw(frames.getKeyFrame(gameObject.timer), gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }

}
