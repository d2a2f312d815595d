/*
 * Builds an ENEMY with nine listeners in the same order as HelicopterEnemy without the rotor.
 * DeathEventBehavior gets 15 instead of 17, and health is 30.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.behavior.SinkOnDeath;
import com.quavetro.peter.world.EntityType;

public class PlaneMonkeyEnemy extends GameObject {

	public PlaneMonkeyEnemy(float x, float y) {
		super(x, y, 4.0f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "plane-monkey";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10.0f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(15));
		addListener(new RemoveOnDeathBehavior());
		addListener(new SinkOnDeath());
		addListener(new Aim());
		addListener(new Renderer());
		// -0.5 is half of HelicopterEnemy's velocity.x of -1.
		velocity.x = -0.5f;
		health = 30f;
	}

}
