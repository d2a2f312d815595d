package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Moves its owner by its velocity, which GameObject holds in position, on every tick.
 */
public class Renderer implements CollisionListener {

	@Override
	public void onCollision(World world, GameObject self) {
	}

	@Override
	public void onCollisionTick(World world, GameObject self, float delta) {
		self.getBounds().x += self.position.x * delta;
		self.getBounds().y += self.position.y * delta;
	}

	@Override
	public void playSound(String message) {
	}
}
