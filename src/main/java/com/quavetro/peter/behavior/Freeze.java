package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Lands its owner: playerControlled tells on each tick whether it is down at ground height, where
 * it stays and stops falling.
 */
public class Freeze implements CollisionListener {
	private final float groundY = 7.5f;

	@Override
	public void onCollision(World world, GameObject self) {
	}

	@Override
	public void onCollisionTick(World world, GameObject self, float delta) {
		self.playerControlled = self.getBounds().y <= groundY;
		if (self.playerControlled) {
			self.getBounds().y = groundY;
			self.position.y = Math.max(self.position.y, 0);
		}
	}

	@Override
	public void playSound(String message) {
	}
}
