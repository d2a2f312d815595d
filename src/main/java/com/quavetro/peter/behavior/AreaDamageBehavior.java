/*
 * Deals a single burst of area damage. On the first tick while active, it sends an INFLICT_DAMAGE
 * message to every other entity whose active bounds overlap the owner's bounds. The message
 * carries the owner's category and the damage amount. It then deactivates until setActive(true) is
 * called again.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class AreaDamageBehavior implements CollisionListener {

	private boolean active = true;
	float damage;
	
	public AreaDamageBehavior(float damage) {
		super();
		this.damage = damage;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if (active) {
			for (int ee = 0; ee < world.getEntities().size; ++ee) {
				GameObject other = world.getEntities().get(ee);
				if (isOverlapping(self, other)) {
					other.broadcast(CollisionType.INFLICT_DAMAGE, self.category.toString(), String.valueOf(this.damage));
				}
			}
			this.active = false;
		}
	}

	private boolean isOverlapping(GameObject self, GameObject other) {
		// Excludes the owner from its own blast, even though its bounds always overlap itself.
		if (other.equals(self))
			return false;
		
		return other.getActiveBounds().overlaps(self.getBounds());
	}

	@Override
	public void onMessage(String message) {
	}

	public void setActive(boolean active) {
		this. active = active;
	}
}
