/*
 * In IDLE, it waits until its centre is less than 7 right of the player's centre, then pins itself
 * 7 right of the player's x, sets the scroll speed to 0 and switches to ATTACKING. In ATTACKING,
 * once both capsules are DYING or DEAD, it switches to DYING and adds 20 to the player's shake. In
 * DYING, it resets its own timer once and sets the scroll speed to 6 on every tick.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.VetorCapsuleEnemy;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/**
 * Boss that activates when the player reaches it and starts DYING only after both linked capsule
 * enemies are DYING or DEAD.
 */
public class TwinDeathBehavior implements CollisionListener {

	private final float attackRange = 7;
	private final float baseScale = 1;
	private final VetorCapsuleEnemy entity;
	private final VetorCapsuleEnemy partner;
	
	public TwinDeathBehavior(VetorCapsuleEnemy entity, VetorCapsuleEnemy partner) {
		this.entity = entity;
		this.partner = partner;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	/**
	 * Zeroes self.timer only on the first DYING tick, so later DYING ticks leave the timer to run.
	 */
	boolean firstDying = true;
	@Override
	public void onTick(World world, GameObject self, float delta) {
		boolean entityDead = false;
		boolean partnerDead = false;
		
		switch (self.state) {
		case IDLE:			
			// The difference is signed, so an owner already left of the player also triggers the
			// switch.
			if (self.getBounds().x + self.getBounds().width / 2 - (world.getPlayer().getBounds().x + world.getPlayer().getBounds().width / 2) < attackRange) {
				self.getBounds().x = world.getPlayer().getBounds().x + attackRange;
				world.setScrollSpeed(0);
				self.state = PlayerState.ATTACKING;
			}
			break;
		case ATTACKING:
			entityDead = entity.state == PlayerState.DYING || entity.state == PlayerState.DEAD;
			partnerDead = partner.state == PlayerState.DYING || partner.state == PlayerState.DEAD;			
			if(entityDead && partnerDead) {
				self.state = PlayerState.DYING;
				world.getPlayer().shake += 20;
			}
			break;
		case DYING:
			if(firstDying) {
				firstDying = false;
				self.timer = 0;
			}
			world.setScrollSpeed(6);
			break;
		default:
			break;
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
