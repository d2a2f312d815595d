package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class TriggerOnDeadBehavior implements CollisionListener {
	private boolean pending = true;
	private final LevelRunner messages;
	private final String message;

	public TriggerOnDeadBehavior(LevelRunner messages, String message) {
		super();
		this.messages = messages;
		this.message = message;
	}

	@Override
	public void playSound(String message) {

	}

	@Override
	public void onCollision(World world, GameObject entity) {
	}

	@Override
	public void onCollisionTick(World world, GameObject entity, float delta) {
		// The message is sent once, on the first tick the entity is DYING or DEAD.
		if (pending
				&& (entity.state == PlayerState.DEAD || entity.state == PlayerState.DYING)) {
			messages.addAchievement2(message);
			pending = false;
		}
	}

}
