package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class DistanceKillBehavior implements CollisionListener {
	private final float range;

	public DistanceKillBehavior(float range) {
		super();
		this.range = range;
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {

	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// This is the distance between the player's right edge and the entity's x, on either side.
		// For example, player x 10, width 20 and entity x 45 give 15.
		float distance = Math.abs(world.getPlayer().getBounds().x
				+ world.getPlayer().getBounds().width
				- entity.getBounds().x);
		if (distance > range) {
			entity.kill();
		}
	}

}
