/*
 * Every second tick, finds each other entity whose bounds overlap its owner's. It sends each one
 * an ENTITY_COLLISION message carrying the owner's category and the unit vector from that entity's
 * centre toward the owner's centre.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class EntityRepelBehavior implements CollisionListener {

	/**
	 * Scratch vectors reused on every pass, so the overlap loop creates no new Vector2 objects.
	 */
	private final Vector2 positionA = new Vector2();
	private final Vector2 positionB = new Vector2();
	private final Vector2 separation = new Vector2();
	
	private boolean toggle = false;
	
	public EntityRepelBehavior() {
		super();
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		toggle = !toggle;
		if(!toggle) // only every other frame
			return;
		
		for (int ee = 0; ee < world.getEntities().size; ++ee) {
			GameObject other = world.getEntities().get(ee);
			if (!other.equals(self) && other.getBounds().overlaps(self.getBounds())) {
				self.getBounds().getCenter(positionA);
				other.getBounds().getCenter(positionB);
				// Normalizing keeps only the direction. If the two centres coincide, libGDX nor()
				// leaves the zero vector as it is, so zero components are sent.
				separation.set(positionA).sub(positionB).nor();
				other.broadcast(CollisionType.ENTITY_COLLISION,
						self.category.toString(), String.valueOf(separation.x), String.valueOf(separation.y));
			}
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
