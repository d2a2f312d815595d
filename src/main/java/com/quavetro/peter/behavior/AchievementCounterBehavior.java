/*
 * Watches its owner each tick and, the first time the owner is DEAD or DYING, adds one to the
 * world's streak statistic. If the streak has reached 10 at that point, it asks the level runner
 * to add a fixed achievement.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class AchievementCounterBehavior implements CollisionListener {

	private final LevelRunner gameServices;
	/**
	 * Cleared once a death has been counted, so one instance adds at most one to the streak,
	 * however many ticks the owner spends DYING or DEAD.
	 */
	private boolean pendingCheck = true;
	
	public AchievementCounterBehavior(LevelRunner gameServices) {
		this.gameServices = gameServices;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(pendingCheck) {
			if (self.state == PlayerState.DEAD || self.state == PlayerState.DYING) {
				world.getStats().incrementStreak();
				if(world.getStats().getStreak() >= 10)
					gameServices.addAchievement("CgkIuuj5x_IEEAIQCA");
				pendingCheck = false;
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
