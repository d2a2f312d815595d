package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * The collapse is drawn by the building's renderer while DYING; nothing more is done here.
 */
public class BuildingCollapseBehavior implements CollisionListener {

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
