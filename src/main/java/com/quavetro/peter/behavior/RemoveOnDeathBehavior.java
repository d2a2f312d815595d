/*
 * Calls the owner's kill() on every tick that finds the owner DEAD, so removal depends on the DEAD
 * state alone. While the owner is DYING or in any other state, it is left in place.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class RemoveOnDeathBehavior implements CollisionListener {

	public RemoveOnDeathBehavior() {
		super();
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.state == PlayerState.DEAD) {
			self.kill();
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
