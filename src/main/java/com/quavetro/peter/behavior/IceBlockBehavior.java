package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Nothing extra: the ice block's other listeners do its work.
 */
public class IceBlockBehavior implements CollisionListener {

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
	}

	@Override
	public void onMessage(String message) {
	}
}
