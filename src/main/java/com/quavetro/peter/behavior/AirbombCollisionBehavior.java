/*
 * Once its entity is DEAD, each tick sends an AIRBOMB_COLLISION broadcast to every world entity
 * whose active bounds overlap the entity's own bounds. The entity itself is skipped.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class AirbombCollisionBehavior implements CollisionListener {
	/**
	 * The equality check comes first, so the entity never reports hitting itself. The other's
	 * active bounds are tested against this entity's plain bounds.
	 */
	private boolean isOverlapping(GameObject me, GameObject other) {
		return (other.equals(me)) ? false : other.getActiveBounds().overlaps(
				me.getBounds());
	}

	@Override
	public void onMessage(String message) {
		
	}

	@Override
	public void onAdded(World world, GameObject entity) {
		
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// There is no flag, so the broadcasts repeat on every tick while the state stays DEAD.
		if (entity.state == PlayerState.DEAD) {
			// look for others that overlap our collision area
			for (int i = 0; i < world.getEntities().size; i++) {
				GameObject other = world.getEntities().get(i);
				if (isOverlapping(entity, other)) {
					other.broadcast(CollisionType.AIRBOMB_COLLISION);
				}
			}
		}
	}

}
