/*
 * Draws the object with one of two looping animations, chosen each frame by state: ATTACKING gives
 * a three-frame sequence at 2.5 by 2.5, and any other state a two-frame sequence at 1 by 1. Both
 * read the same timer, which update advances every frame in every state, so switching state does
 * not restart either sequence.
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

public class BhbDrawer implements EntityRenderer {
    private Animation<TextureRegion> attackFrames;
    private Animation<TextureRegion> idleFrames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        // Three looping frames at 0.1s repeat every 0.3s: timer 0.75 gives index 7 % 3 = 1
        // ("bhb2"), while the idle sequence at the same timer gives 7 % 2 = 1 ("bhb5").
        attackFrames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("bhb1"),
                atlas.findRegion("bhb2"),
                atlas.findRegion("bhb3")
        });
        attackFrames.setPlayMode(Animation.PlayMode.LOOP);

        idleFrames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("bhb4"),
                atlas.findRegion("bhb5")
        });
        idleFrames.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        if (gameObject.state == PlayerState.ATTACKING) {
            float offset = -0.25f;
            batch.draw(attackFrames.getKeyFrame(gameObject.timer), gameObject.getBounds().x + offset, gameObject.getBounds().y + offset, 2.5f, 2.5f);
        } else {
            // The 1-by-1 idle quad starts half a unit up and right of the origin, so it shares the
            // center (x + 1, y + 1) with the attack quad, which runs from -0.25 to 2.25.
            batch.draw(idleFrames.getKeyFrame(gameObject.timer), gameObject.getBounds().x + 0.5f, gameObject.getBounds().y + 0.5f, 1f, 1f);
        }
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
