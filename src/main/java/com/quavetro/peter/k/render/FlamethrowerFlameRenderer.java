package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.l;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Two flickering frames sized to the flame's bounds, for as long as the flame lives.
 */
public class FlamethrowerFlameRenderer implements EntityRenderer {
    private Animation<TextureRegion> frames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("flamethrower-flame-1"),
                atlas.findRegion("flamethrower-flame-2")
        });
        frames.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(l batch, GameObject gameObject) {
        batch.draw(frames.getKeyFrame(gameObject.timer), gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }

}
