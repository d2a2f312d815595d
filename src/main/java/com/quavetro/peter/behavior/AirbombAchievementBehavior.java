/*
 * Reacts only to messages. It splits each message on ':::::' and, when the first field matches
 * AIRBOMB_COLLISION ignoring case, asks the level runner to add a fixed achievement.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Calls addAchievement for every AIRBOMB_COLLISION message received; nothing here prevents repeat
 * calls.
 */
public class AirbombAchievementBehavior implements CollisionListener {

	GameObject target;
	private final LevelRunner levelRunner;
	
	public AirbombAchievementBehavior(GameObject target, LevelRunner levelRunner) {
		super();
		this.target = target;
		this.levelRunner = levelRunner;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
	}

	@Override
	public void onMessage(String message) {
		// Messages are fields joined by ':::::'. Only the first field, the collision type name, is
		// examined, so any extra fields do not affect the result.
		String[] messageParts = message.split(":::::");
		if (messageParts.length == 0)
			return;

		if (messageParts[0].equalsIgnoreCase(CollisionType.AIRBOMB_COLLISION.toString())) {
			
			levelRunner.addAchievement("CgkIuuj5x_IEEAIQBw");
		}
	}

}
