package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Lands its owner: grounded tells on each tick whether it is down at ground height, where
 * it stays and stops falling.
 */
public class Freeze implements CollisionListener {
	private final float groundY = 7.5f;

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		self.grounded = self.getBounds().y <= groundY;
		if (self.grounded) {
			self.getBounds().y = groundY;
			self.velocity.y = Math.max(self.velocity.y, 0);
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
