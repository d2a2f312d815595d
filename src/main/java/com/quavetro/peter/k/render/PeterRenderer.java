/*
 * Draws the player object with a ping-pong animation, rotated by a tilt angle that update eases
 * toward the direction of the object's velocity, and hides it on alternate intervals while
 * invulnerableTime is positive. The blink flag, blink countdown and tilt angle are fields of the
 * renderer, not of the GameObject, so every object drawn through one instance shares them. The
 * animation field is protected so a subclass can load other frames and reuse the rest.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class PeterRenderer implements EntityRenderer {

	protected Animation<AtlasRegion> animation;
	private final Vector2 velocity = new Vector2();
	private final float maxTilt = 15;
	boolean hidden = false;
	private float angleDeg = 0;
	private float tiltSpeed = 100;
	private float blinkTimer = 0.1f;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		animation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("peter-1"),
				atlas.findRegion("peter-2"), atlas.findRegion("peter-3"),
				atlas.findRegion("peter-4"), atlas.findRegion("peter-5"),
				atlas.findRegion("peter-4"), atlas.findRegion("peter-3"),
				atlas.findRegion("peter-2"), atlas.findRegion("peter-1"),
				atlas.findRegion("peter-2"), atlas.findRegion("peter-3"),
				atlas.findRegion("peter-4"), atlas.findRegion("peter-5b") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		if (!hidden) {
			// The ten-argument draw rotates by angleDeg about origin (1.25, 0.5), the centre of
			// the 2.5 by 1 quad, at scale 1.
			batch.draw(animation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, 1.25f, 
					0.5f, 2.5f, 1f, 1f, 1f, angleDeg);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;

		// blink while age is positive
		if (me.invulnerableTime > 0) {
			blinkTimer -= deltaTime;
			if (blinkTimer < 0) {
				hidden = !hidden;
				// Resetting to 0.1 makes each hidden or shown phase last about 0.1 s; the
				// countdown keeps its leftover value when invulnerability ends.
				blinkTimer = 0.1f;
			}
		} else {
			hidden = false;
		}

		// tilt towards the direction of movement, limited to +/- maxTilt degrees
		velocity.set(me.velocity.x, me.velocity.y);
		// angle() gives 0 to 360 degrees; folding values above 180 makes downward motion negative,
		// so velocity (1, -1) gives 315, then -45, and angleDeg then falls to its -15 clamp.
		float angle = velocity.angle();
		if (angle > 180)
			angle -= 360;

		// The tilt moves at most tiltSpeed degrees per second. At a deltaTime of 1/60 that is
		// about 1.67 degrees per frame, so reaching 15 takes 0.15 s.
		if (angleDeg < angle) {
			angleDeg = Math.min(angle, angleDeg + tiltSpeed * deltaTime);
			angleDeg = Math.min(angleDeg, maxTilt);
		}
		if (angleDeg > angle) {
			angleDeg = Math.max(angle, angleDeg - tiltSpeed * deltaTime);
			angleDeg = Math.max(angleDeg, -maxTilt);
		}
	}

}
