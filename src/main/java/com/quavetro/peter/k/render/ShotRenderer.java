/*
 * Draws a shot as a 0.5 by 0.5 sprite at its bounds origin in layer 3. update advances the timer,
 * which picks between two 0.3 s frames.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class ShotRenderer implements EntityRenderer {
    private Animation<TextureRegion> shotAnimation;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        shotAnimation = new Animation<TextureRegion>(0.3f,
                gameplayAtlas.findRegion("tiro"),
                gameplayAtlas.findRegion("tiro-2"));
        // NORMAL plays the frames once. Timers below 0.3 show the first frame, and any later
        // timer, such as 1.0, stays on the second.
        shotAnimation.setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(shotAnimation.getKeyFrame(gameObject.timer),
                gameObject.getBounds().x, gameObject.getBounds().y, 0.5f, 0.5f);
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        gameObject.timer += delta;
    }
}
