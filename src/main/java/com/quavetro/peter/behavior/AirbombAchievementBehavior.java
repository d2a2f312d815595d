package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Calls addAchievement2 for every AIRBOMB_COLLISION message received; nothing here prevents repeat
 * calls.
 */
public class AirbombAchievementBehavior implements CollisionListener {

	GameObject target;
	private final LevelRunner texture;
	
	public AirbombAchievementBehavior(GameObject target, LevelRunner texture) {
		super();
		this.target = target;
		this.texture = texture;
	}

	@Override
	public void onCollision(World world, GameObject self) {
	}

	@Override
	public void onCollisionTick(World world, GameObject self, float delta) {
	}

	@Override
	public void playSound(String message) {
		String[] messageParts = message.split(":::::");
		if (messageParts.length == 0)
			return;

		if (messageParts[0].equalsIgnoreCase(CollisionType.AIRBOMB_COLLISION.toString())) {
			
			texture.addAchievement2("CgkIuuj5x_IEEAIQBw");
		}
	}

}
