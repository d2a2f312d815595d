/*
 * Draws the base of a capsule from gameplay atlas regions fetched in load, which must run before
 * render because every region and the crystal animation are null until then. render lays an opaque
 * column of body strips with blending off. With blending back on, it then adds a machine, a cable,
 * a crystal picked by state, and a detail strip placed by facing. update adds each frame's delta
 * to the object's timer, which this renderer reads only for the ATTACKING crystal blink.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;

public class CapsuleBodyRenderer implements EntityRenderer {
    private TextureRegion crystal;
    private TextureRegion body;
    private TextureRegion machine;
    private TextureRegion cable;
    private TextureRegion detail;
    private TextureRegion frontDetail;
    private TextureRegion brokenCrystal;

    /**
     * Two 0.1 s frames in a loop, so the crystal changes every 0.1 s. A timer of 0.15 gives index
     * 1, the blink frame, and 0.25 wraps back to index 0, the plain crystal.
     */
    private Animation<TextureRegion> crystalAnimation;

    @Override
    public int getLayer() {
        // Layer 0, the same value VectorRenderer and CapsuleRenderer return. The moving entities
        // in this package use 3.
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas gameplayAtlas = assets.get(Assets.gameplayAtlas);
        body = gameplayAtlas.findRegion("capsule-body");
        crystal = gameplayAtlas.findRegion("capsule-crystal");
        brokenCrystal = gameplayAtlas.findRegion("capsule-crystal-broken");
        machine = gameplayAtlas.findRegion("capsule-machine");
        cable = gameplayAtlas.findRegion("capsule-cable");
        detail = gameplayAtlas.findRegion("capsule-detail");
        frontDetail = gameplayAtlas.findRegion("capsule-front-detail");

        crystalAnimation = new Animation<TextureRegion>(0.1f,
                gameplayAtlas.findRegion("capsule-crystal"),
                gameplayAtlas.findRegion("capsule-crystal-blink"));
        crystalAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Blending is off only for the body strips. It must be turned back on before the machine,
        // cable, crystal and details, or their transparent pixels would be written as solid colour
        // over the body.
        batch.disableBlending();

        // 19 strips of 0.25 stack from y − 1 to y + 3.75, giving 4.75 units of body. Changing the
        // count or step changes the height the detail strips align to.
        for (int i = 0; i < 19; i++) {
            batch.draw(body,
                    gameObject.getBounds().x, gameObject.getBounds().y - 1 + (i * 0.25f),
                    5.75f, 0.25f);
        }

        batch.enableBlending();

        // The machine spans x + 3 to x + 5.75, so its right edge lines up with the 5.75-wide body.
        batch.draw(machine,
                gameObject.getBounds().x + 3, gameObject.getBounds().y + 0.25f,
                2.75f, 2.25f);

        // The cable runs from x + 1 to x + 3.75, so its right end overlaps the machine's left edge
        // at x + 3.
        batch.draw(cable,
                gameObject.getBounds().x + 1, gameObject.getBounds().y + 1,
                2.75f, 0.75f);

        // A state with no case here, such as any other PlayerState, draws no crystal at all. Each
        // crystal is 1.5 by 2.75 and starts half a unit left of the body's left edge.
        switch (gameObject.state) {
            case IDLE:
                batch.draw(crystal,
                        gameObject.getBounds().x - 0.5f, gameObject.getBounds().y,
                        1.5f, 2.75f);
                break;
            case ATTACKING:
                batch.draw(crystalAnimation.getKeyFrame(gameObject.timer),
                        gameObject.getBounds().x - 0.5f, gameObject.getBounds().y,
                        1.5f, 2.75f);
                break;
            case DYING:
                batch.draw(brokenCrystal,
                        gameObject.getBounds().x - 0.5f, gameObject.getBounds().y,
                        1.5f, 2.75f);
                break;
        }

        // The detail strip sits on the body's bottom edge (y − 1) for UP. Otherwise it sits on the
        // top edge (y + 3.5 to 3.75).
        if (gameObject.facing == Direction.UP) {
            batch.draw(frontDetail,
                    gameObject.getBounds().x, gameObject.getBounds().y - 1,
                    1, 1);
            batch.draw(detail,
                    gameObject.getBounds().x + 1, gameObject.getBounds().y - 1,
                    4.75f, 0.25f);
        } else {
            // flip changes the region object itself, which every capsule shares. The second flip
            // after the draw restores it, so the UP branch and later objects see it unflipped.
            frontDetail.flip(false, true);
            batch.draw(frontDetail,
                    gameObject.getBounds().x, gameObject.getBounds().y + 2.75f,
                    1, 1);
            frontDetail.flip(false, true);
            batch.draw(detail,
                    gameObject.getBounds().x + 1, gameObject.getBounds().y + 3.5f,
                    4.75f, 0.25f);
        }
    }

    @Override
    public void update(GameObject gameObject, float delta) {
        // The timer is never reset here, so it keeps growing in every state. The looping animation
        // wraps it on its own.
        gameObject.timer += delta;
    }
}
