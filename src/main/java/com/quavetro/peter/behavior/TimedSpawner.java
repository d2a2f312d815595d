/*
 * While the owner is dying or the world's countdown has run out, fills the view with explosions
 * taken from the world's pool, one every 0.1 seconds, and plays a boom sound every 0.2 seconds.
 * Both cooldowns start at zero, so the first such tick spawns and plays at once.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.Explosion;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class TimedSpawner implements CollisionListener
{
	private float explosionCooldown = 0.0f, boomCooldown = 0.0f;
	
	@Override
	public void onAdded(World world, GameObject owner) {}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{
		if(owner.state == PlayerState.DYING || world.isCountdownExpired())
		{
			explosionCooldown -= delta;
			if(explosionCooldown < 0)
			{
				// Spawn an explosion at a random spot inside the visible area
				Explosion e = world.pools.obtainExplosion();
				e.getBounds().setPosition(MathUtils.random(world.getPlayer().getBounds().x - 1, world.getPlayer().getBounds().x + 14), MathUtils.random(2.0f, 25.0f));
				world.addEntity(e);
				
				// The timer is reset to a fixed value, so any overshoot is dropped; at delta 0.016
				// it goes below zero on the seventh tick after a spawn.
				explosionCooldown = 0.1f;
			}
			
			boomCooldown -= delta;
			if(boomCooldown < 0)
			{
				SoundManager.getInstance().play(Assets.boomSound, 1.0f);
				boomCooldown = 0.2f;
			}
		}
	}

	@Override
	public void onMessage(String event)
	{
		
	}
	
}
