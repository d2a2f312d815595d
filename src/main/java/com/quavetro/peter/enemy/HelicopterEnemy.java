/*
 * Builds a flying enemy. The constructor tags it ENEMY, adds ten listeners with
 * HelicopterRotorBehavior last (after the Renderer), then sets velocity.x to -1 and health to 50.
 * SinkOnDeath follows RemoveOnDeathBehavior and Aim follows both, the same relative order as in
 * PlaneMonkeyEnemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.HelicopterRotorBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.behavior.SinkOnDeath;
import com.quavetro.peter.world.EntityType;

public class HelicopterEnemy extends GameObject {

	public HelicopterEnemy(float x, float y) {
		super(x, y, 3.5f, 2.25f);
		category = EntityType.ENEMY;
		spriteName = "helicopter";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10.0f));
		addListener(new Movement());
		// 17 is also the DeathEventBehavior argument in MountedPoliceEnemy and
		// ParatrooperMonkeyEnemy.
		addListener(new DeathEventBehavior(17));
		addListener(new RemoveOnDeathBehavior());
		addListener(new SinkOnDeath());
		addListener(new Aim());
		addListener(new Renderer());
		addListener(new HelicopterRotorBehavior());
		// Written after super(), so -1 is what velocity.x holds when construction ends, whatever x
		// was given.
		velocity.x = -1f;
		// The field is written after every listener, so it ends at 50, not the 10 given to Health.
		health = 50f;
	}

}
