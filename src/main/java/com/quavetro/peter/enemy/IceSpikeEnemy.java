/*
 * Builds an ENEMY with six listeners and health set to 20 after them; the constructor writes no
 * velocity.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.world.EntityType;

public class IceSpikeEnemy extends GameObject {

	public IceSpikeEnemy(float x, float y) {
		super(x, y, 0.5f, 8.25f);
		category = EntityType.ENEMY;
		spriteName = "icespike";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10.0f));
		// Movement is built with no argument here, unlike the Movement(0f) in the asteroid
		// classes.
		addListener(new Movement());
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		health = 20f;
	}

}
