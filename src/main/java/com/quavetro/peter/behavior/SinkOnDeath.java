package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/**
 * Moves its owner downward while it is in the DYING state.
 */
public class SinkOnDeath implements CollisionListener
{	
	private final float sinkSpeed = 10;
	
	@Override
	public void onAdded(World world, GameObject owner)
	{
	}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{
		if(owner.state == PlayerState.DYING)
		{
			// Scaled by delta, so sinking happens at a steady rate. At delta 0.016 the owner drops 0.16
			// units.
			owner.velocity.y -= sinkSpeed * delta;
		}
	}

	@Override
	public void onMessage(String event)
	{	
	}

}
