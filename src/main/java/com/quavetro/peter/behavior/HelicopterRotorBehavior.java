package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * The rotor is animated by the helicopter's renderer from timer; nothing more is done here.
 */
public class HelicopterRotorBehavior implements CollisionListener {

	@Override
	public void onCollision(World world, GameObject self) {
	}

	@Override
	public void onCollisionTick(World world, GameObject self, float delta) {
	}

	@Override
	public void playSound(String message) {
	}
}
