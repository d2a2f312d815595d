/*
 * When added, turns its owner to face UP if the owner's bounds y is below the threshold. Otherwise
 * facing is left as it was, and later ticks change nothing.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class ThresholdFaceBehavior implements CollisionListener {

	float threshold;
	public ThresholdFaceBehavior(float threshold) {
		super();
		this.threshold = threshold;
	}

	@Override
	public void onAdded(World world, GameObject self) {
		if(self.getBounds().y < this.threshold) {
			self.facing = Direction.UP;
		}
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
	}

	@Override
	public void onMessage(String message) {
	}

}
