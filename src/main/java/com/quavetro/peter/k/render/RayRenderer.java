/*
 * Draws a beam of repeated one-unit segments starting at the object's bounds, with the direction
 * chosen by facing. LEFT always draws 15 horizontal segments. UP and DOWN draw diagonal segments
 * whose count depends on how far y is from 20 or from 7, and any other facing draws nothing. IDLE
 * uses the thin pre-ray regions and every other state uses the full ray. The frames come from two
 * looping animations with opposite frame order, timed by the object's timer, which update
 * advances. Vertical flips are applied to shared regions and undone after each draw.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class RayRenderer implements EntityRenderer {
    private TextureRegion horizontalRay;
    /**
     * For UP and DOWN, render overwrites this field with an animation frame for every diagonal
     * segment. After the first diagonal draw it holds the last frame used, not the region loaded
     * here.
     */
    private TextureRegion diagonalRay;
    private TextureRegion horizontalPreRay;
    private TextureRegion diagonalPreRay;

    private Animation<TextureRegion> diagonalRayAnimation;
    /**
     * The same two frames in reverse order, so at any timer this animation and
     * diagonalRayAnimation show different images. For example, at timer 0.05 one gives diagonal1
     * and the other diagonal2.
     */
    private Animation<TextureRegion> mirroredDiagonalRayAnimation;

    @Override
    public int getLayer() {
        // Layer 3, the value shared by the shot, tank and dinosaur renderers.
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        horizontalRay = gameplayAtlas.findRegion("vetor-raio-horizontal");
        diagonalRay = gameplayAtlas.findRegion("vetor-raio-diagonal");
        horizontalPreRay = gameplayAtlas.findRegion("vetor-pre-raio-horizontal");
        diagonalPreRay = gameplayAtlas.findRegion("vetor-pre-raio-diagonal");

        diagonalRayAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raio-diagonal1"),
                gameplayAtlas.findRegion("vetor-raio-diagonal2"));
        diagonalRayAnimation.setPlayMode(Animation.PlayMode.LOOP);

        mirroredDiagonalRayAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("vetor-raio-diagonal2"),
                gameplayAtlas.findRegion("vetor-raio-diagonal1"));
        mirroredDiagonalRayAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        switch (gameObject.facing) {
            case LEFT:
                // The LEFT beam is always 15 one-unit segments stepping left from bounds x.
                for (int i = 0;  i < 15;  i++) {
                    // Alternate segments are flipped vertically, switching with the animation frame
                    boolean evenFrame = (mirroredDiagonalRayAnimation.getKeyFrameIndex(gameObject.timer) % 2 == 0);
                    // Segments whose parity matches the frame parity are flipped. At timer 0.05
                    // the frame index is 0, so segments 0, 2, …, 14 flip. At 0.15 it is 1, so the
                    // odd segments flip instead.
                    boolean evenSegment = (i % 2 == 0);

                    // The same parity test guards both flip calls in each branch, so a region
                    // flipped before the draw is always flipped back after it.
                    if (gameObject.state == PlayerState.IDLE) {
                        if (evenFrame == evenSegment) {
                            horizontalPreRay.flip(false, true);
                        }

                        // The pre-ray is 0.25 tall and raised 0.5 above y. The full ray below is
                        // 1.5 tall from y.
                        batch.draw(horizontalPreRay,
                                gameObject.getBounds().x - i, gameObject.getBounds().y + 0.5f,
                                1, 0.25f);

                        // Undoing the flip keeps the shared region upright for the next segment's
                        // parity test.
                        if (evenFrame == evenSegment) {
                            horizontalPreRay.flip(false, true);
                        }
                    } else {
                        if (evenFrame == evenSegment) {
                            horizontalRay.flip(false, true);
                        }

                        batch.draw(horizontalRay,
                                gameObject.getBounds().x - i, gameObject.getBounds().y,
                                1, 1.5f);

                        if (evenFrame == evenSegment) {
                            horizontalRay.flip(false, true);
                        }
                    }
                }
                break;
            case UP:
                // Length follows the distance from y up to 20. It is doubled because each segment
                // advances only half a unit left and up.
                int diagonals = MathUtils.ceil(20 - gameObject.getBounds().y) * 2;

                // For example, y = 12.3 gives ceil(7.7) · 2 = 16 segments. The last one starts at
                // y + 7.5 = 19.8. For y at or above 20 the count is zero or negative, and the loop
                // draws nothing.
                for (int i = 0;  i < diagonals;  i++) {
                    // Even segments take the reversed animation and odd ones the forward one, so
                    // neighbouring segments always show different frames.
                    if (i % 2 == 0) {
                        diagonalRay = mirroredDiagonalRayAnimation.getKeyFrame(gameObject.timer);
                    } else {
                        diagonalRay = diagonalRayAnimation.getKeyFrame(gameObject.timer);
                    }

                    if (gameObject.state == PlayerState.IDLE) {
                        // UP flips every segment vertically, while DOWN draws the same diagonal
                        // art unflipped. The flip turns the diagonal so it climbs instead of
                        // falling.
                        diagonalPreRay.flip(false, true);

                        batch.draw(diagonalPreRay,
                                gameObject.getBounds().x - i * 0.5f, gameObject.getBounds().y + i * 0.5f,
                                1, 1);

                        diagonalPreRay.flip(false, true);
                    } else {
                        // diagonalRay here is a frame shared with the animation, and later
                        // segments reuse it. Flipping it back right after the draw keeps it
                        // unflipped for them.
                        diagonalRay.flip(false, true);

                        batch.draw(diagonalRay,
                                gameObject.getBounds().x - i * 0.5f, gameObject.getBounds().y + i * 0.5f,
                                1, 1);

                        diagonalRay.flip(false, true);
                    }
                }
                break;
            case DOWN:
                // DOWN length follows the distance from y down to 7. Segments step half a unit
                // left and down.
                diagonals = MathUtils.ceil(gameObject.getBounds().y - 7) * 2;

                // For example, y = 10.2 gives ceil(3.2) · 2 = 8 segments, and the lowest starts at
                // y − 3.5 = 6.7. For y at or below 7, nothing is drawn.
                for (int i = 0;  i < diagonals;  i++) {
                    if (i % 2 == 0) {
                        diagonalRay = mirroredDiagonalRayAnimation.getKeyFrame(gameObject.timer);
                    } else {
                        diagonalRay = diagonalRayAnimation.getKeyFrame(gameObject.timer);
                    }

                    if (gameObject.state == PlayerState.IDLE) {
                        batch.draw(diagonalPreRay,
                                gameObject.getBounds().x - i * 0.5f, gameObject.getBounds().y - i * 0.5f,
                                1, 1);
                    } else {
                        batch.draw(diagonalRay,
                                gameObject.getBounds().x - i * 0.5f, gameObject.getBounds().y - i * 0.5f,
                                1, 1);
                    }
                }
                break;
            // RIGHT and any other facing leave the beam undrawn.
            default:
                break;
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        // The timer drives both the frame choice and the LEFT flip pattern, so it must advance for
        // the beam to animate.
        gameObject.timer += delta;
    }
}
