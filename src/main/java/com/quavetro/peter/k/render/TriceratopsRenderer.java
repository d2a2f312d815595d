/*
 * Draws a triceratops as a 4.5 by 2.5 sprite, half a unit left of bounds x, in layer 3. render
 * branches on speed first, then on direction, and only on the slow path does it check state. A
 * fast-moving object in DYING therefore still shows the walk cycle. update adds delta to the timer
 * that drives the 0.15 s walk loop.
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
 * The sprite is chosen from velocity.x. A magnitude under 1 shows the still or dying frame,
 * otherwise the walk cycle. The sign decides facing, and 0 counts as right.
 */
public class TriceratopsRenderer implements EntityRenderer {
    private Animation<TextureRegion> walkAnimation;
    private TextureRegion idleFrame;
    private TextureRegion dyingFrame;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        walkAnimation = new Animation<TextureRegion>(0.15f,
                gameplayAtlas.findRegion("triceratops-1"),
                gameplayAtlas.findRegion("triceratops-2"));
        walkAnimation.setPlayMode(Animation.PlayMode.LOOP);

        idleFrame = gameplayAtlas.findRegion("triceratops-3");
        dyingFrame = gameplayAtlas.findRegion("triceratops-4");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Frames face left; they are flipped temporarily when moving right
        if (Math.abs(gameObject.velocity.x) < 1) {
            // Only a negative velocity keeps the left-facing art. A slow velocity.x of 0.5, or 0,
            // falls through to the flipped branch below.
            if (gameObject.velocity.x < 0) {
                if (gameObject.state == PlayerState.DYING) {
                    batch.draw(dyingFrame,
                            gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
                } else {
                    batch.draw(idleFrame,
                            gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
                }
            } else {
                if (gameObject.state == PlayerState.DYING) {
                    // The flip changes a region shared by every triceratops. It is undone right
                    // after the draw, so the next object starts from the left-facing frame.
                    dyingFrame.flip(true, false);
                    batch.draw(dyingFrame,
                            gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
                    dyingFrame.flip(true, false);
                } else {
                    idleFrame.flip(true, false);
                    batch.draw(idleFrame,
                            gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
                    idleFrame.flip(true, false);
                }
            }
        } else {
            if (gameObject.velocity.x < 0) {
                batch.draw(walkAnimation.getKeyFrame(gameObject.timer),
                        gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
            } else {
                // All three getKeyFrame calls use the same timer, so they return the same region.
                // The flip, the draw and the unflip therefore act on one frame. For example, timer
                // 0.2 gives index 1, triceratops-2.
                walkAnimation.getKeyFrame(gameObject.timer).flip(true, false);
                batch.draw(walkAnimation.getKeyFrame(gameObject.timer),
                        gameObject.getBounds().x - 0.5f, gameObject.getBounds().y, 4.5f, 2.5f);
                walkAnimation.getKeyFrame(gameObject.timer).flip(true, false);
            }
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        // The timer also advances while the sprite is idle or dying, which shows static frames
        // that ignore it.
        gameObject.timer += delta;
    }
}
