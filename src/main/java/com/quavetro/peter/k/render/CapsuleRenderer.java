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
 * Layer 0 contents of the capsule. Normally the occupant sits behind six shield bubbles. In DYING
 * the body and brain leave through broken glass.
 */
public class CapsuleRenderer implements EntityRenderer {
    private TextureRegion inCapsule;
    private TextureRegion brokenGlass;
    private TextureRegion body;
    private TextureRegion brain;

    private Animation<TextureRegion> shieldAnimation;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        body = gameplayAtlas.findRegion("vetor-corpo");
        brain = gameplayAtlas.findRegion("vetor-cerebro");
        inCapsule = gameplayAtlas.findRegion("vetor-in-capsule");
        brokenGlass = gameplayAtlas.findRegion("capsule-glass-broken");

        shieldAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("capsule-shield-1"),
                gameplayAtlas.findRegion("capsule-shield-2"),
                gameplayAtlas.findRegion("capsule-shield-3"));
        shieldAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        if (gameObject.state == PlayerState.DYING) {
            // Body and brain slide out of the broken capsule as the timer runs
            batch.draw(body, gameObject.getBounds().x + 0.5f + 3 + (gameObject.timer * 9.5f), gameObject.getBounds().y + 2, 1.75f, 2.5f);
            // The brain keeps its offset from the body: 2.75 left and 2.5 up, as in
            // VectorRenderer. Both move 9.5 units per timer second, starting at x + 3.5 for the
            // body, so at 0.4 s they are 3.8 further right.
            batch.draw(brain, (gameObject.getBounds().x - 2.75f) + 0.5f + 3 + (gameObject.timer * 9.5f), gameObject.getBounds().y + 2.5f + 2, 4.75f, 3.75f);

            // The lower glass strip is flipped both ways and restored. The upper one, 1.75 higher,
            // is drawn as stored, so the two shards face each other.
            brokenGlass.flip(true, true);
            batch.draw(brokenGlass, gameObject.getBounds().x, gameObject.getBounds().y + 4.75f, 5.75f, 1.25f);
            brokenGlass.flip(true, true);
            batch.draw(brokenGlass, gameObject.getBounds().x, gameObject.getBounds().y + 6.5f, 5.75f, 1.25f);
        } else {
            batch.disableBlending();
            batch.draw(inCapsule, gameObject.getBounds().x + 0.25f, gameObject.getBounds().y + 4.75f, 5.5f, 3);

            // Six bubbles half a unit apart run from y + 4.75 to y + 7.75, the 3-unit height of
            // the capsule image. They share one timer and animate in step.
            for (int bubble = 0; bubble < 6; bubble++) {
                batch.draw(shieldAnimation.getKeyFrame(gameObject.timer),
                        gameObject.getBounds().x, gameObject.getBounds().y + 4.75f + (bubble * 0.5f),
                        0.25f, 0.5f);
            }

            batch.enableBlending();
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        gameObject.timer += delta;
    }
}
