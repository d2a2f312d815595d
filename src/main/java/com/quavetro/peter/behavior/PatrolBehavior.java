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
	boolean movingLeft = true;
	int turns = 5;

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (entity.state == PlayerState.DYING) {
			// A dying entity keeps the sign of its x velocity at a tiny size, so the facing check
			// below does not flip.
			if (entity.velocity.x < 0) {
				entity.velocity.x = -0.01f;
			} else {
				entity.velocity.x = 0.01f;
			}
		} else {
			// respond to player
			if (entity.getBounds().x < world.getPlayer().getBounds().x) {
				// The entity turns right only while turns remain. After that it keeps moving left
				// past the player.
				if (turns > 0) {
					direction = speed;
				}
			} else if (entity.getBounds().x > world.getPlayer().getBounds().x
					+ patrolWidth) {
				direction = -speed;
			}
			// steer the velocity towards the current direction
			if (entity.velocity.x < direction)
				entity.velocity.x += (10f * delta);
			else if (entity.velocity.x > direction)
				entity.velocity.x -= (10f * delta);
			// stop turning back once far enough to the right
			if (entity.getBounds().x > 120f)
				turns = 0;
		}
		// each switch to moving right uses up one turn
		if (movingLeft) {
			// Turns start at 5.
			if (entity.velocity.x > 0) {
				movingLeft = false;
				turns--;
			}
		} else {
			if (entity.velocity.x < 0) {
				movingLeft = true;
			}
		}

	}

}
