package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class PatrolBehavior implements CollisionListener {
	final float speed = 3f;
	final float patrolWidth = 10f;
	/**
	 * The patrol starts out moving left.
	 */
	float direction = -speed;
	boolean facingRight = true;
	int turns = 5;

	@Override
	public void playSound(String message) {

	}

	@Override
	public void onCollision(World world, GameObject entity) {
	}

	@Override
	public void onCollisionTick(World world, GameObject entity, float delta) {
		if (entity.state == PlayerState.DYING) {
			// A dying entity keeps the sign of its x velocity at a tiny size, so the facing check
			// below does not flip.
			if (entity.position.x < 0) {
				entity.position.x = -0.01f;
			} else {
				entity.position.x = 0.01f;
			}
		} else {
			// respond to player
			if (entity.getBounds().x < world.getCamera().getBounds().x) {
				// The entity turns right only while turns remain. After that it keeps moving left
				// past the camera.
				if (turns > 0) {
					direction = speed;
				}
			} else if (entity.getBounds().x > world.getCamera().getBounds().x
					+ patrolWidth) {
				direction = -speed;
			}
			// steer the velocity towards the current direction
			if (entity.position.x < direction)
				entity.position.x += (10f * delta);
			else if (entity.position.x > direction)
				entity.position.x -= (10f * delta);
			// stop turning back once far enough to the right
			if (entity.getBounds().x > 120f)
				turns = 0;
		}
		// each switch to moving right uses up one turn
		if (facingRight) {
			// Turns start at 5.
			if (entity.position.x > 0) {
				facingRight = false;
				turns--;
			}
		} else {
			if (entity.position.x < 0) {
				facingRight = true;
			}
		}

	}

}
