/*
 * Turns its owner's health into DYING and then DEAD over successive onTick calls, keeping the
 * delay in its own elapsed field; onAdded and onMessage do nothing.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/**
 * Puts its owner into DYING once its health is gone, and into DEAD after dyingTime seconds of
 * DYING.
 */
public class Movement implements CollisionListener {
	private final float dyingTime;
	private float elapsed = 0;

	public Movement() {
		this(1f);
	}

	public Movement(float dyingTime) {
		super();
		this.dyingTime = dyingTime;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		// The state checks stop an owner that is already dying or dead, whose health stays at or
		// below zero, from entering DYING again.
		if (self.health <= 0 && self.state != PlayerState.DYING && self.state != PlayerState.DEAD) {
			self.state = PlayerState.DYING;
		}
		if (self.state == PlayerState.DYING) {
			elapsed += delta;
			// The tick that sets DYING already adds its delta. With dyingTime 1 and 0.016 s ticks,
			// the 63rd such tick brings elapsed to about 1.008 and sets DEAD.
			if (elapsed >= dyingTime) {
				self.state = PlayerState.DEAD;
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
