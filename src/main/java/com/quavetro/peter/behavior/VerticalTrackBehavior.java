/*
 * While its owner is ATTACKING, moves the player's y at 1.5 units per second. It moves the player
 * up while the owner's bounds y is above the player's y, and down while the owner's top edge is
 * below it. A player within that span is not moved.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class VerticalTrackBehavior implements CollisionListener {

	private final float trackSpeed = 1.5f;
	
	public VerticalTrackBehavior() {
		super();
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.state == PlayerState.ATTACKING){
			if (self.getBounds().y > world.getPlayer().getBounds().y) {
				world.getPlayer().getBounds().y += trackSpeed * delta;
			}
			if (self.getBounds().y + self.getBounds().height < world.getPlayer().getBounds().y) {
				world.getPlayer().getBounds().y -= trackSpeed * delta;
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
