/*
 * During its first second of ticks, widens its owner by 30 units per second while moving x left by
 * half that amount, so the owner stretches evenly about its fixed centre.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class StretchBehavior implements CollisionListener {
	
	final float stretchSpeed = 30;
	float lifetime = 1;

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		lifetime-=delta;
		if(lifetime > 0) {
			self.getBounds().x -= (stretchSpeed * delta)/2;
			self.getBounds().width += (stretchSpeed * delta);
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
