/*
 * Once its entity's health reaches zero or below, adds the configured score and a kill to the
 * world's score counter.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class DeathEventBehavior implements CollisionListener {
	/**
	 * Cleared on the first credit, so later ticks at zero health don't score again.
	 */
	boolean pending = true;
	int scoreValue;

	public DeathEventBehavior(int scoreValue) {
		super();
		this.scoreValue = scoreValue;
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (pending && entity.health <= 0) {
			pending = false;
			world.getScoreCounter().addScore(scoreValue);
			world.getScoreCounter().addKill();
			// Only entities with a positive score value reset the streak.
			if (scoreValue > 0)
				world.getStats().resetStreak();

		}
	}

}
