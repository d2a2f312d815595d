/*
 * Each tick counts a cooldown down by delta; when it drops below zero, a flame is taken from the
 * world's pool, placed and added to the world.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.FlamethrowerFlame;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/**
 * Flamethrower: every 3 s puts a flame at offsetX, offsetY from its owner. The flame dies with
 * its owner.
 */
public class Drift implements CollisionListener {
	private final float offsetX;
	private final float offsetY;
	private final float period = 3f;
	private float cooldown = 0;

	public Drift(float offsetX, float offsetY) {
		super();
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if (self.state == PlayerState.DYING || self.state == PlayerState.DEAD)
			return;
		// cooldown starts at 0, so the first tick with a positive delta spawns at once; each spawn
		// resets it to 3 s, so even a long delta yields one flame per tick.
		cooldown -= delta;
		if (cooldown < 0) {
			cooldown = period;
			FlamethrowerFlame flame = world.pools.obtainFlame();
			flame.getBounds().setPosition(self.getBounds().x + offsetX, self.getBounds().y + offsetY);
			flame.setOwner(self);
			world.addEntity(flame);
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
