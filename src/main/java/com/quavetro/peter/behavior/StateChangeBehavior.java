/*
 * Resets its entity's timer to zero on the tick it sees the state change into DYING from any other
 * state.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class StateChangeBehavior implements CollisionListener {
	PlayerState previousState;

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// The first tick only records the state, so an entity that is already DYING then never
		// gets the reset.
		if (previousState == null) {
			previousState = entity.state;
			return;
		}
		if (previousState != PlayerState.DYING
				&& entity.state == PlayerState.DYING) {
			entity.timer = 0f;
		}
		previousState = entity.state;

	}

}
