package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Pulls its owner down: its vertical velocity drops by gravity units per second.
 */
public class Homing implements CollisionListener {
	private final float gravity = 10f;

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		self.velocity.y -= gravity * delta;
	}

	@Override
	public void onMessage(String message) {
	}
}
