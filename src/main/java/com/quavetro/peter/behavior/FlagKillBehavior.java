/*
 * Sets its owner DEAD on any tick where it is grounded, except the first tick this behavior runs.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class FlagKillBehavior implements CollisionListener {

	boolean firstFrame = true;
	
	public FlagKillBehavior() {
		super();
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.grounded) {
			if(!firstFrame) {
				self.state = PlayerState.DEAD;
			}
		}
		// Cleared after the first tick, so being grounded at spawn is not fatal.
		firstFrame = false;
	}

	@Override
	public void onMessage(String message) {
	}

}
