/*
 * Zeroes all three velocity components on every tick while its entity is DYING, so the entity
 * holds still for the whole dying phase.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class StopOnDyingBehavior implements CollisionListener {

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (entity.state == PlayerState.DYING) {
			entity.velocity.set(0,0,0);
		}

	}

}
