/*
 * Draws a velociraptor as a 4.25 by 1.5 sprite at its bounds origin, in layer 3, using a looping
 * three-frame run. update stops advancing the timer in DYING, so the run freezes on whatever frame
 * was showing.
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

/**
 * Package-private, so it is only reachable from this package.
 */
class VelociraptorRenderer implements EntityRenderer {
    private Animation<TextureRegion> runAnimation;

    @Override
    public int getLayer() { return 3; }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        runAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("velociraptor1"),
                gameplayAtlas.findRegion("velociraptor2"),
                gameplayAtlas.findRegion("velociraptor3"));
        // Three 0.1 s frames make a 0.3 s cycle. For example, timer 0.35 gives index 3 mod 3 = 0,
        // which is velociraptor1.
        runAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(runAnimation.getKeyFrame(gameObject.timer),
                gameObject.getBounds().x, gameObject.getBounds().y, 4.25f, 1.5f);
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        // Holding the timer still in DYING keeps getKeyFrame returning the same frame on every
        // render.
        if (gameObject.state != PlayerState.DYING) {
            gameObject.timer += delta;
        }
    }
}
