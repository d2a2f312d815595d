/*
 * Counts the given time down by each tick's delta and calls kill on every tick once it reaches
 * zero. setTimer can restart or extend the countdown.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class TimedRemovalBehavior implements CollisionListener {
	private float timer;

	public TimedRemovalBehavior(float timer) {
		super();
		this.timer = timer;
	}

	public void setTimer(float timer) {
		this.timer = timer;
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		timer -= delta;
		if (timer <= 0) {
			entity.kill();
		}

	}

}
