/*
 * Pins its entity at a fixed offset from a target object, chosen by facing. It waits out a
 * cooldown while IDLE, then while ATTACKING casts short segments from the entity and damages the
 * player when one meets a circle around the player's corner. setTarget must be called before the
 * first tick, because onTick reads the target's bounds on every tick. onAdded must run to give the
 * hit circle a non-zero radius. The circle centre and ray end vectors are reused on every attack.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class DirectionalAttackBehavior implements CollisionListener {
	/**
	 * Scratch vectors shared by tryAttack and rayHits; they hold only the latest attack's values.
	 */
	final Vector2 circleCenter = new Vector2();
	final Vector2 rayStart = new Vector2();
	final Vector2 rayEnd = new Vector2();
	private final String zeroValue = "0";
	private final String damageValue = "10";
	/**
	 * Counts down only in IDLE and onTick never resets it. Once it goes negative, any later return
	 * to IDLE switches straight back to ATTACKING, which attacks on every tick.
	 */
	private float cooldown = 0.2f;
	private GameObject target;
	float halfWidth;

	// set delay between attacks
	public void setCooldown(float cooldown) {
		this.cooldown = cooldown;
	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onAdded(World world, GameObject entity) {
		// The ray hit radius is half the player width. It stays 0 until this call.
		halfWidth = world.getPlayer().getBounds().getWidth() / 2f;
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// update position
		switch (entity.facing) {
		// Any other facing falls to default and leaves the position unchanged.
		case LEFT:
			entity.getBounds().x = target.getBounds().x - 3f;
			entity.getBounds().y = target.getBounds().y + 3.25f;
			break;
		case UP:
			entity.getBounds().x = target.getBounds().x - 3f;
			entity.getBounds().y = target.getBounds().y + 4.25f;
			break;
		case DOWN:
			entity.getBounds().x = target.getBounds().x - 3f;
			entity.getBounds().y = target.getBounds().y + 2.5f;
			break;
		default:
		}

		// use cooldown to delay attacks
		switch (entity.state) {
		case IDLE:
			cooldown -= delta;
			if (cooldown < 0) {
				entity.state = PlayerState.ATTACKING;
			}
			break;
		case ATTACKING:
			tryAttack(world, entity);
			break;
		case DYING:
		default:
			break;
		}

	}

	private void tryAttack(World world, GameObject entity) {
		// The circle centre is the player bounds' x, y corner, not its middle.
		world.getPlayer().getBounds().getPosition(circleCenter);
		boolean hit = false;
		switch (entity.facing) {
		// Two segments run 15 units left, one from the bottom-left corner and one from the
		// top-left corner, and both end at the bottom y.
		case LEFT:
			hit = rayHits(entity.getBounds().x, entity.getBounds().y,
					entity.getBounds().x - 15f,
					entity.getBounds().y)
					|| rayHits(entity.getBounds().x, entity.getBounds().y
							+ entity.getBounds().height, entity.getBounds().x
							- 15f, entity.getBounds().y);
			if (hit) {
				// Damage goes to the player object with the enemy type and 10 damage.
				world.getPlayer().broadcast(CollisionType.INFLICT_DAMAGE,
						EntityType.ENEMY.toString(), damageValue, zeroValue,
						zeroValue);
			}
			break;
		case UP:
			// A single diagonal segment runs up and to the left, 15 units on each axis, starting
			// 0.25 above the corner.
			hit = rayHits(entity.getBounds().x, entity.getBounds().y + 0.25f,
					entity.getBounds().x - 15f, entity
							.getBounds().y
							+ 15f + 0.25f);
			if (hit) {
				world.getPlayer().broadcast(CollisionType.INFLICT_DAMAGE,
						EntityType.ENEMY.toString(), damageValue, zeroValue,
						zeroValue);
			}
			break;
		case DOWN:
			hit = rayHits(entity.getBounds().x, entity.getBounds().y + 0.25f,
					entity.getBounds().x - 15f, entity
							.getBounds().y
							- 15f + 0.25f);
			if (hit) {
				world.getPlayer().broadcast(CollisionType.INFLICT_DAMAGE,
						EntityType.ENEMY.toString(), damageValue, zeroValue,
						zeroValue);
			}
			break;
		default:
		}
	}

	private boolean rayHits(float x1, float y1, float x2, float y2) {
		rayStart.x = x1;
		rayStart.y = y1;
		rayEnd.x = x2;
		rayEnd.y = y2;
		// The test checks the segment against a circle of radius halfWidth around the player
		// corner.
		return Intersector.intersectSegmentCircle(rayStart, rayEnd, circleCenter, halfWidth);
	}

	public void setTarget(GameObject target) {
		this.target = target;
	}
}
