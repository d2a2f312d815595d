/*
 * Draws a tank in layer 3 as a two-frame animation timed by the object's timer, which update
 * advances by each delta.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Draws a 4 by 3.5 tank, one unit left of bounds x.
 */
public class TankRenderer implements EntityRenderer {
    private Animation<TextureRegion> tankAnimation;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        tankAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("tank-1"),
                gameplayAtlas.findRegion("tank-2"));
        // With only two frames, ping-pong looks the same as a plain loop. The index runs modulo 2,
        // so tank-1 shows for 0 to 0.1 s and tank-2 for 0.1 to 0.2 s, then it repeats.
        tankAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(tankAnimation.getKeyFrame(gameObject.timer),
                gameObject.getBounds().x - 1, gameObject.getBounds().y, 4, 3.5f);
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        gameObject.timer += delta;
    }
}
