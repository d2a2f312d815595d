/*
 * While the target is alive, keeps its entity at a fixed offset from it and zeroes the entity's
 * velocity.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class FollowOffsetBehavior implements CollisionListener {
	private final GameObject target;
	private float offsetX;
	private float offsetY;

	public FollowOffsetBehavior(GameObject target) {
		super();
		this.target = target;

	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onAdded(World world, GameObject entity) {
		// The position at add time becomes the offset: 2, 1 puts the entity at the target's x+2,
		// y+1 on each tick.
		offsetX = entity.getBounds().x;
		offsetY = entity.getBounds().y;
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (target.isAlive()) {
			entity.getBounds().setPosition(target.getBounds().x + offsetX,
					target.getBounds().y + offsetY);
			entity.velocity.set(0, 0, 0);
		}
	}

}
