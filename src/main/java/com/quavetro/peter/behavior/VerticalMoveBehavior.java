package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class VerticalMoveBehavior implements CollisionListener {
	private final float moveSpeed = 7f;
	private final float maxY = 18f;
	private final float minY = 8f;

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
		// do nothing
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// The player flies at the world's scroll speed, so a boss that stops the scroll stops it.
		entity.velocity.x = world.getScrollSpeed();
		entity.velocity.y = 0;
		if (InputManager.getInstance().isPressed(GameAction.DOWN)) {
			entity.velocity.y = -moveSpeed;
		}
		// UP is checked after DOWN, so holding both moves up.
		if (InputManager.getInstance().isPressed(GameAction.UP)) {
			entity.velocity.y = moveSpeed;
		}
		// crude re-positioning to keep the player in bounds

		float nextY = entity.getBounds().y + entity.velocity.y
				* delta;

		// Velocity is cut so this step lands exactly on the limit. For example, y 17.9 with delta
		// 0.02 gives (18-17.9)/0.02 = 5.
		if (nextY > maxY) {
			entity.velocity.y = (maxY - entity.getBounds().y) / delta;
		}
		if (nextY < minY) {
			entity.velocity.y = (minY - entity.getBounds().y) / delta;
		}
		
		// The hard clamp keeps y within 7 to 19 whatever the velocity was.
		entity.getBounds().y = Math.max(entity.getBounds().y, 7f);
		entity.getBounds().y = Math.min(entity.getBounds().y, 19f);
	}

}
