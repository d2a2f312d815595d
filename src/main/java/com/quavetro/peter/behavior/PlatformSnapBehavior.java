/*
 * Sets its owner ATTACKING once its x is less than 11 right of the player's x. While the owner's x
 * lies strictly inside the platform's horizontal span, it sets the owner's y to the platform's y
 * plus the distance left to the platform's right edge, and sets upward velocity to 7.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.IceRampEnemy;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class PlatformSnapBehavior implements CollisionListener {

	final IceRampEnemy platform;
	
	public PlatformSnapBehavior(IceRampEnemy platform) {
		super();
		this.platform = platform;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.getBounds().x < world.getPlayer().getBounds().x + 11) {
			self.state = PlayerState.ATTACKING;
		}
		if(self.getBounds().x < platform.getBounds().x + platform.getBounds().width && self.getBounds().x > platform.getBounds().x) {
			// Example: a platform at x 20 with width 5 and y 2, and an owner at x 22, give a
			// distance of 3, so y becomes 5.
			float distanceAlong = platform.getBounds().x + platform.getBounds().width - self.getBounds().x;
			self.getBounds().y = distanceAlong + platform.getBounds().y;
			self.velocity.y = 7;
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
