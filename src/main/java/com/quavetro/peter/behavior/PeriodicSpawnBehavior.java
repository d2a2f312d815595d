/*
 * Fires bursts of simple shots from a point offset from its owner, using a fixed velocity chosen
 * at construction. It fires only while the owner's centre is more than 1 and less than 12 units
 * right of the player's centre. It stops for good once the owner is DYING or DEAD. Outside that
 * distance window the timers freeze rather than reset.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.EnemySimpleShot;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class PeriodicSpawnBehavior implements CollisionListener {

	private final float maxDistance = 12;
	/**
	 * Firing state is kept between ticks: shotTimer counts to the next shot within a burst,
	 * pauseTimer counts to the next burst, and burstCount holds the shots left in the current
	 * burst.
	 */
	float shotTimer = 0.3f;
	float pauseTimer = 2.6f;
	int burstCount = 3;
	int burstSize = 3;
	
	private float velocityX = -0.5f;
	private float velocityY = 2.5f;
	
	private final float spawnX;
	private final float spawnY;
	
	public PeriodicSpawnBehavior(float spawnX, float spawnY) {
		super();
		this.spawnX = spawnX;
		this.spawnY = spawnY;
	}

	public PeriodicSpawnBehavior(float spawnX, float spawnY, float velocityX, float velocityY) {
		this(spawnX, spawnY);
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	public PeriodicSpawnBehavior(float spawnX, float spawnY, float velocityX, float velocityY, int burstSize) {
		this(spawnX, spawnY, velocityX, velocityY);
		this.burstSize = burstSize;
		// Starting burstCount at burstSize makes the first burst full-sized; the shorter
		// constructors keep the default of 3.
		this.burstCount = burstSize;
	}

	private void spawnShot(World world, GameObject self) {
		
		EnemySimpleShot shot = world.pools.obtainSimpleShot();
		shot.getBounds().setPosition(self.getBounds().x + this.spawnX, self.getBounds().y + this.spawnY);
		shot.velocity.x = this.velocityX;
		shot.velocity.y = this.velocityY;
		world.addEntity(shot);
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.state == PlayerState.DYING || self.state == PlayerState.DEAD)
			return;
		
		float distance = self.getBounds().x + self.getBounds().width / 2 - (world.getPlayer().getBounds().x + world.getPlayer().getBounds().width / 2);
		if (distance < this.maxDistance &&  distance > 1) {
			
			// Bursts of burstSize shots, 0.5 s apart; the first burst begins 0.3 s in, later ones
			// 0.5 s after the pause. The pause lasts 2.6 s the first time, then 2 s. Timers add rather
			// than reset, so overshoot carries over.
			if(burstCount > 0) {
				shotTimer-=delta;
				if(shotTimer < 0) {
					// Carry-over example: shotTimer 0.3 minus a delta of 0.35 leaves -0.05, so the
					// next shot comes 0.45 later.
					shotTimer += 0.5f;
					spawnShot(world, self);
					burstCount--;
				}
			} else {
				pauseTimer-=delta;
				if(pauseTimer < 0) {
					pauseTimer += 2f;
					burstCount = burstSize;
				}
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
