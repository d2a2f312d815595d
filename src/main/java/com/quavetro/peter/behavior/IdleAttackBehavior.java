package com.quavetro.peter.behavior;

import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class IdleAttackBehavior implements CollisionListener {
	float attackDelay = 2.5f;
	float sfxTimer = .5f;

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onAdded(World world, GameObject entity) {
		// do nothing
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (entity.state == PlayerState.IDLE) {
			// While idle, the entity is kept 11 units right of the player x.
			entity.getBounds().x = world.getPlayer().getBounds().x + 14f - 3f;
			// attackDelay is never reset, so the switch to attacking happens once, after 2.5 s in
			// total, from 16 units right of the player, moving left at 15.
			if ((attackDelay -= delta) < 0) {
				entity.state = PlayerState.ATTACKING;
				entity.getBounds().x = world.getPlayer().getBounds().x + 14f + 2f;
				entity.velocity.x = -15f;
			}
			// The alarm plays every half second while idle.
			if ((sfxTimer -= delta) < 0) {
				SoundManager.getInstance().play(Assets.alarmLoopSound, .2f);
				sfxTimer = .5f;
			}
		}
		if (entity.state == PlayerState.ATTACKING) {
			// An attacker dies as soon as it reaches the player bounds.
			if (entity.getBounds().overlaps(world.getPlayer().getBounds())) {
				entity.health = 0;
				entity.velocity.x = 0;
			}
		}
		if (entity.state == PlayerState.DYING) {
			entity.velocity.x = 0;
			entity.visible = false;
		}

	}

}
