/*
 * Fires an EnemyTankShot from its entity at the given offset when the entity's x is less than 10
 * units beyond the player's x. After each shot it waits six seconds before it can fire again.
 * DYING and DEAD entities never fire.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.EnemyTankShot;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class ProjectileSpawnBehavior implements CollisionListener {
	// configure to match enemy range
	private final float range = 10f;
	private final float spawnOffsetX;
	private final float spawnOffsetY;
	/**
	 * Starts at zero, so the first tick with the player in range fires at once.
	 */
	private float cooldown = 0;

	@Override
	public void onMessage(String message) {

	}

	public ProjectileSpawnBehavior(float spawnOffsetX, float spawnOffsetY) {
		super();
		this.spawnOffsetX = spawnOffsetX;
		this.spawnOffsetY = spawnOffsetY;
	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// The cooldown ticks down whatever the state; the range check runs only after it is spent.
		if (cooldown > 0) {
			cooldown -= delta;
		} else if (entity.state != PlayerState.DYING && entity.state != PlayerState.DEAD) {
			// This is signed: it goes negative when the entity is behind the player, and that also
			// passes the range check.
			float distance = entity.getBounds().getX() - world.getPlayer().getBounds().getX();
			if (distance < range) {
				EnemyTankShot shot = new EnemyTankShot(entity.getBounds().x + spawnOffsetX, entity
						.getBounds().y
						+ spawnOffsetY);

				SoundManager.getInstance().play(Assets.cannonSound, .1f);
				world.addEntity(shot);
				cooldown = 6f;
			}
		}
	}

}
