package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * The rotor is animated by the helicopter's renderer from timer; nothing more is done here.
 */
public class HelicopterRotorBehavior implements CollisionListener {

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
