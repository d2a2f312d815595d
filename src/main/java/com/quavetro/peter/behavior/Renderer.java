package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Moves its owner by its velocity, which GameObject holds in position, on every tick.
 */
public class Renderer implements CollisionListener {

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		self.getBounds().x += self.velocity.x * delta;
		self.getBounds().y += self.velocity.y * delta;
	}

	@Override
	public void onMessage(String message) {
	}
}
