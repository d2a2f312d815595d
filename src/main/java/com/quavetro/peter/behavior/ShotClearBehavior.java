/*
 * Each tick, kills every other entity of category SHOT whose bounds overlap its owner's bounds.
 * Entities of other categories are left alone.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.World;

public class ShotClearBehavior implements CollisionListener {
	
	public ShotClearBehavior() {
		super();
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		for (int ee = 0; ee < world.getEntities().size; ++ee) {
			GameObject other = world.getEntities().get(ee);
			// Checks equality first, so the owner is skipped even when it is a SHOT itself.
			if (!other.equals(self) && other.category == EntityType.SHOT && other.getBounds().overlaps(self.getBounds())) {
				other.kill();
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
