/*
 * Builds an ENEMY with ten listeners, ending in ProjectileSpawnBehavior and then RemoveOffscreen,
 * which MoonEnemy also uses. It starts at velocity.x 1; every other ENEMY-category class here that
 * writes velocity.x gives it a negative value.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOffscreen;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.behavior.ProjectileSpawnBehavior;
import com.quavetro.peter.world.EntityType;

public class TankEnemy extends GameObject {

	public TankEnemy(float x, float y) {
		super(x, y, 3.0f, 3.5f);
		category = EntityType.ENEMY;
		spriteName = "tank";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(15));
		// Aim comes before RemoveOnDeathBehavior here, while HelicopterEnemy and PlaneMonkeyEnemy
		// add it after that listener and SinkOnDeath.
		addListener(new Aim());
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		// ProjectileSpawnBehavior gets -0.75 and 3; no other class here adds it.
		addListener(new ProjectileSpawnBehavior(-0.75f, 3f));
		addListener(new RemoveOffscreen());
		// velocity.x and health are set after the listeners, so the field ends at 60.
		velocity.x = 1f;
		health = 60.0f;
	}

}
