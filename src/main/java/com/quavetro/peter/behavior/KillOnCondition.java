/*
 * Sets its entity's health to zero on every tick once the world's countdown has expired, and does
 * nothing before then.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class KillOnCondition implements CollisionListener {

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (world.isCountdownExpired()) {
			entity.health = 0;
		}
	}

}
