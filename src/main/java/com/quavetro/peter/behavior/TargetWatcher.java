/*
 * Ends its owner once a watched target is dying or dead, either by killing it or, when built with
 * zeroHealthInstead true, by setting its health to zero. The target comes from setTarget; until
 * one is set, each tick does nothing, and the check repeats on every tick after the target dies.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class TargetWatcher implements CollisionListener
{
	GameObject target;
	boolean zeroHealthInstead = false;

	public TargetWatcher()
	{		
	}
	
	public TargetWatcher(boolean zeroHealthInstead)
	{
		this.zeroHealthInstead = zeroHealthInstead;
	}
	
	@Override
	public void onAdded(World world, GameObject owner) {}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{
		if(target != null)
		{
			if(target.state == PlayerState.DYING || target.state == PlayerState.DEAD)
			{
				if(zeroHealthInstead)
				{
					owner.health = 0;
				}
				else
				{
					owner.kill();
				}
			}
		}			
	}
	
	public void setTarget(GameObject go)
	{
		target = go;
	}

	@Override
	public void onMessage(String event)
	{
		
	}
	
}
