package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.VectorCapsuleShot;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class ShotLauncherBehavior implements CollisionListener {
	final float idleTime = 3f;
	final float attackTime = 1f;
	final Vector2 aim = new Vector2();
	final Vector2 origin = new Vector2();
	final float speed = 3.5f;
	float idleTimer = idleTime;
	float attackTimer = attackTime;

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onAdded(World world, GameObject entity) {
		if (entity.facing == Direction.UP) {
			// launchers facing up fire their first shot 1.5 sec earlier
			idleTimer -= 1.5f;
		}
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		switch (entity.state) {
		// Each cycle is 3 s idle, then 1 s attacking, with the shot fired as the attack ends.
		case IDLE:
			idleTimer -= delta;
			if (idleTimer < 0) {
				// The timer goes back to the full 3 s, so the earlier first shot of upward
				// launchers happens only once.
				idleTimer = idleTime;
				entity.state = PlayerState.ATTACKING;
			}
			break;
		case ATTACKING:
			attackTimer -= delta;
			if (attackTimer < 0) {
				attackTimer = attackTime;
				entity.state = PlayerState.IDLE;
				// spawn shot
				VectorCapsuleShot shot = world.pools.obtainCapsuleShot();
				// The shot spawns half a unit left of and one unit above the launcher bounds.
				shot.getBounds().setPosition(entity.getBounds().x - 0.5f, entity.getBounds().y + 1f);
				shot.getBounds().getPosition(aim);
				// set velocity towards aim
				world.getPlayer().getBounds().getPosition(origin);
				// aim now points from the player's corner to the shot.
				aim.sub(origin);
				// limit the vertical component
				aim.y = MathUtils.clamp(aim.y, -2.5f, 2.5f);
				// Normalising and then scaling by -speed sends the shot toward the player at speed
				// 3.5 whatever the distance.
				aim.nor();
				aim.scl(-speed);
				shot.velocity.x = aim.x;
				shot.velocity.y = aim.y;
				// add to world
				world.addEntity(shot);
				break;
			}
		case DYING:
		default:
			break;
		}
	}

}
