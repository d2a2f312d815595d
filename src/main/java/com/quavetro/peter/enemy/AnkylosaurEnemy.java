/*
 * Builds an enemy tied to an IceRampEnemy. The constructor tags it ENEMY and attaches eleven
 * listeners; the last is a PlatformSnapBehavior that receives the platform argument. It then sets
 * the starting velocity and health. The ramp is passed in, so it is built before this enemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Freeze;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Homing;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PlatformSnapBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.RepeatingShotBehavior;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.world.EntityType;

public class AnkylosaurEnemy extends GameObject {

	public AnkylosaurEnemy(float x, float y, IceRampEnemy platform) {
		super(x, y, 1.5f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "ankylosaur";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Homing());
		addListener(new Freeze());
		addListener(new Health(10f));
		addListener(new Movement());
		// -50 is also the DeathEventBehavior argument in PteroMindlessEnemy, TriceratopsEnemy and
		// VelociraptorMindlessEnemy.
		addListener(new DeathEventBehavior(-50));
		addListener(new RemoveOnDeathBehavior());
		addListener(new RepeatingShotBehavior(10.0f));
		addListener(new Renderer());
		addListener(new PlatformSnapBehavior(platform));
		// Written after super(), so -4.5 is the final velocity.x.
		velocity.x = -4.5f;
		// This is the last health write, so the field reads 50 after construction, although Health
		// was built with 10.
		health = 50.0f;
	}

}
