package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.Elasmosaurus;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * The owner must be an Elasmosaurus, or the cast in onCollision throws.
 */
public class Accelerator implements CollisionListener
{
	Elasmosaurus vehicle;	
	float speed = 1.0f;

	@Override
	public void onCollision(World world, GameObject owner)
	{
		// vehicle is set only here, so ticks rely on a collision having come first.
		vehicle = (Elasmosaurus) owner;
	}

	@Override
	public void onCollisionTick(World world, GameObject owner, float dx)
	{
		// Grows by half the camera's x velocity per second. At velocity 4 and dx 0.5 it adds 1,
		// and it is capped at 7.5.
		vehicle.getBounds().y += world.getCamera().position.x / 2 * dx;		
		vehicle.getBounds().y = Math.min(vehicle.getBounds().y, 7.5f);
		
		// Run after the change so the segments follow the new value.
		vehicle.syncSegments();
	}

	@Override
	public void playSound(String event)
	{		
	}

}
