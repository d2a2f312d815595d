/*
 * Draws a body with a larger brain above it and to its left, in layer 0. In ATTACKING, four
 * directional ray sprites are added between the body and the brain, and they are visible only on
 * even frame indices. In IDLE, the body and brain are drawn tinted black. Other non-attacking
 * states draw them untinted. update advances the timer that every ray animation reads.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class VectorRenderer implements EntityRenderer {
    private TextureRegion body;
    private TextureRegion brain;

    private Animation<TextureRegion> brainAnimation;
    /**
     * Each image is listed twice, so with 0.1 s frames one image is held for 0.2 s of a 0.4 s
     * cycle. Frame 0 shows image 1 and frame 2 shows image 2.
     */
    private Animation<TextureRegion> rightRays;
    private Animation<TextureRegion> leftRays;
    private Animation<TextureRegion> upRays;
    private Animation<TextureRegion> downRays;

    @Override
    public int getLayer() {
        // Layer 0, shared with the capsule renderers.
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        body = gameplayAtlas.findRegion("vetor-corpo");
        brain = gameplayAtlas.findRegion("vetor-cerebro");

        brainAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-cerebro"),
                gameplayAtlas.findRegion("vetor-cerebro"));
        brainAnimation.setPlayMode(Animation.PlayMode.LOOP);

        rightRays = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raios-direita1"),
                gameplayAtlas.findRegion("vetor-raios-direita1"),
                gameplayAtlas.findRegion("vetor-raios-direita2"),
                gameplayAtlas.findRegion("vetor-raios-direita2"));
        rightRays.setPlayMode(Animation.PlayMode.LOOP);

        leftRays = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raios-esquerda1"),
                gameplayAtlas.findRegion("vetor-raios-esquerda1"),
                gameplayAtlas.findRegion("vetor-raios-esquerda2"),
                gameplayAtlas.findRegion("vetor-raios-esquerda2"));
        leftRays.setPlayMode(Animation.PlayMode.LOOP);

        upRays = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raios-cima1"),
                gameplayAtlas.findRegion("vetor-raios-cima1"),
                gameplayAtlas.findRegion("vetor-raios-cima2"),
                gameplayAtlas.findRegion("vetor-raios-cima2"));
        upRays.setPlayMode(Animation.PlayMode.LOOP);

        downRays = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raios-baixo1"),
                gameplayAtlas.findRegion("vetor-raios-baixo1"),
                gameplayAtlas.findRegion("vetor-raios-baixo2"),
                gameplayAtlas.findRegion("vetor-raios-baixo2"));
        downRays.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        switch (gameObject.state) {
            case ATTACKING:
                // All four ray animations have four 0.1 s frames, so this index matches the frames
                // drawn below. From 0 to 0.1 s, rays show image 1. From 0.1 to 0.2 s they are
                // hidden. From 0.2 to 0.3 s they show image 2. From 0.3 to 0.4 s they are hidden
                // again.
                int frame = rightRays.getKeyFrameIndex(gameObject.timer);

                // In ATTACKING the body is always drawn, whether or not the rays are visible this
                // frame.
                batch.draw(body,
                        gameObject.getBounds().x, gameObject.getBounds().y,
                        1.75f, 2.5f);

                // Rays are only shown on every other frame
                if (frame % 2 == 0) {
                    // Offsets are relative to the brain at x − 2.75, y + 2.5. Left sits 0.5
                    // further left, right 4 units right of that, up 3 units higher, and down 1
                    // unit right of the left ray.
                    batch.draw(leftRays.getKeyFrame(gameObject.timer),
                            gameObject.getBounds().x - 2.75f - 0.5f, gameObject.getBounds().y + 2.5f,
                            1.5f, 3f);

                    batch.draw(rightRays.getKeyFrame(gameObject.timer),
                            gameObject.getBounds().x - 2.75f - 0.5f + 4f, gameObject.getBounds().y + 2.5f,
                            1.75f, 4.25f);

                    batch.draw(upRays.getKeyFrame(gameObject.timer),
                            gameObject.getBounds().x - 2.75f, gameObject.getBounds().y + 2.5f + 3f,
                            3.5f, 1.25f);

                    batch.draw(downRays.getKeyFrame(gameObject.timer),
                            gameObject.getBounds().x - 2.75f - 0.5f + 1.5f, gameObject.getBounds().y + 2.5f,
                            1.75f, 0.5f);
                }

                // The brain is drawn last, so it covers any part of the rays that overlaps it.
                batch.draw(brain,
                        gameObject.getBounds().x - 2.75f, gameObject.getBounds().y + 2.5f,
                        4.75f, 3.75f);

                break;
            default:
                // The batch colour tints every later draw. Black multiplied with the texture
                // colours leaves a dark silhouette while keeping its alpha.
                if (gameObject.state == PlayerState.IDLE) {
                    // The BLACK call here pairs with the WHITE call after the brain. Both happen only
                    // in IDLE, while other non-attacking states draw the same two sprites without
                    // them.
                    batch.setColor(Color.BLACK);
                }

                // The body is 1.75 by 2.5. The brain, 4.75 by 3.75, starts at y + 2.5, exactly on
                // top of the body, and 2.75 to its left.
                batch.draw(body,
                        gameObject.getBounds().x, gameObject.getBounds().y,
                        1.75f, 2.5f);

                batch.draw(brain,
                        gameObject.getBounds().x - 2.75f, gameObject.getBounds().y + 2.5f,
                        4.75f, 3.75f);

                if (gameObject.state == PlayerState.IDLE) {
                    // The tint is reset to WHITE, the batch's untinted colour. Without this, every
                    // sprite drawn after this object in the same batch would stay black.
                    batch.setColor(Color.WHITE);
                }

                break;
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        // The timer grows in every state, but only the ATTACKING branch reads it.
        gameObject.timer += delta;
    }
}
