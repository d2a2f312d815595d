package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Kills its owner on the first tick in which the bounds test below holds; collisions and sound
 * events are ignored.
 */
public class RemoveOffscreen implements CollisionListener
{	
	@Override
	public void onCollision(World world, GameObject owner)
	{
	}

	@Override
	public void onCollisionTick(World world, GameObject owner, float dx)
	{
		// Right edge has passed the left edge of the camera view
		if(owner.getBounds().x + owner.getBounds().width < world.getCamera().getBounds().x - 1)
		{
			// Nothing here resets the test, so kill() is called on every later tick while the
			// condition still holds.
			owner.kill();
		}
	}

	@Override
	public void playSound(String event)
	{	
	}
}
