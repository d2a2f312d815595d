package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.Elasmosaurus;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * The owner must be an Elasmosaurus, or the cast in onAdded throws.
 */
public class Accelerator implements CollisionListener
{
	Elasmosaurus elasmosaurus;	
	float speed = 1.0f;

	@Override
	public void onAdded(World world, GameObject owner)
	{
		// elasmosaurus is set only here, so ticks rely on a collision having come first.
		elasmosaurus = (Elasmosaurus) owner;
	}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{
		// Grows by half the player's x velocity per second. At velocity 4 and delta 0.5 it adds 1,
		// and it is capped at 7.5.
		elasmosaurus.getBounds().y += world.getPlayer().velocity.x / 2 * delta;		
		elasmosaurus.getBounds().y = Math.min(elasmosaurus.getBounds().y, 7.5f);
		
		// Run after the change so the segments follow the new value.
		elasmosaurus.syncSegments();
	}

	@Override
	public void onMessage(String event)
	{		
	}

}
