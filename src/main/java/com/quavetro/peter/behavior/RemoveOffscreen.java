/*
 * Kills the owner once its right edge is more than one unit left of the player; with the player at
 * x 10, an owner at 7 of width 1.5 ends at 8.5, below 9, and dies.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class RemoveOffscreen implements CollisionListener
{	
	@Override
	public void onAdded(World world, GameObject owner)
	{
	}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{
		// Right edge has passed one unit left of the player
		if(owner.getBounds().x + owner.getBounds().width < world.getPlayer().getBounds().x - 1)
		{
			owner.kill();
		}
	}

	@Override
	public void onMessage(String event)
	{	
	}
}
