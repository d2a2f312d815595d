package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.World;

/**
 * Sends INFLICT_DAMAGE with self's category and damage to what self touches on each tick: a SHOT
 * hits enemies and buildings that take damage from it, anything else hits the player. With
 * removeOnHit, self is killed by its first hit.
 */
public class Health implements CollisionListener {
	private final float damage;
	private final boolean removeOnHit;

	public Health(float damage) {
		this(damage, false);
	}

	public Health(float damage, boolean removeOnHit) {
		super();
		this.damage = damage;
		this.removeOnHit = removeOnHit;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		for (int ee = 0; ee < world.getEntities().size && self.isAlive(); ++ee) {
			GameObject other = world.getEntities().get(ee);
			if (other.getActiveBounds().overlaps(self.getBounds()) && isTarget(world, self, other)) {
				other.broadcast(CollisionType.INFLICT_DAMAGE, self.category.toString(), String.valueOf(this.damage));
				if (removeOnHit)
					self.kill();
			}
		}
	}

	private boolean isTarget(World world, GameObject self, GameObject other) {
		if (self.category == EntityType.SHOT)
			return (other.category == EntityType.ENEMY || other.category == EntityType.BUILDING) && takesDamage(other);
		return other == world.getPlayer();
	}

	private static boolean takesDamage(GameObject other) {
		for (CollisionListener listener : other.getListeners())
			if (listener instanceof DamageFromShotBehavior || listener instanceof DamageListener)
				return true;
		return false;
	}

	@Override
	public void onMessage(String message) {
	}
}
