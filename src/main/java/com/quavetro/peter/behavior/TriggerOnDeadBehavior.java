/*
 * Reports the given achievement id to the level runner once, on the first tick its entity is DYING
 * or DEAD.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class TriggerOnDeadBehavior implements CollisionListener {
	private boolean pending = true;
	private final LevelRunner levelRunner;
	private final String achievementId;

	public TriggerOnDeadBehavior(LevelRunner levelRunner, String achievementId) {
		super();
		this.levelRunner = levelRunner;
		this.achievementId = achievementId;
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// Checking DEAD as well covers an entity that reaches DEAD without a tick spent in DYING.
		if (pending
				&& (entity.state == PlayerState.DEAD || entity.state == PlayerState.DYING)) {
			levelRunner.addAchievement(achievementId);
			pending = false;
		}
	}

}
