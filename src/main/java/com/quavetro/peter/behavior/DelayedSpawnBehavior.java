/*
 * Once its owner is DYING, counts the delay down by each tick's delta. When the delay drops below
 * zero, it adds one big white explosion at the owner's horizontal centre and height 0, plays the
 * boom sound, and stops.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.BigWhiteExplosion;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class DelayedSpawnBehavior implements CollisionListener {

	private float delay = 0;
	private float elapsed = 0;
	private boolean spawnPending = true;
	
	public DelayedSpawnBehavior(float delay) {
		super();
		this.delay = delay;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(spawnPending && self.state == PlayerState.DYING) {
			// The delay field itself is consumed, so each instance spawns only once; e.g. a delay
			// of 0.5 at 60 ticks a second fires after about 30 ticks.
			delay-=delta;
			if(delay < 0) {
				world.addEntity(new BigWhiteExplosion(self.getBounds().x + (self.getBounds().width / 2), 0));
				spawnPending = false;
				SoundManager.getInstance().play(Assets.boomSound, 1f);
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
