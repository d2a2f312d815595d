/*
 * Builds an ENEMY that takes two capsules and passes both to TwinDeathBehavior, its first
 * listener. It adds no Health, damage or Renderer listener, and starts with health and maxHealth
 * both at 350.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.ShardSpawnBehaviorDummy;
import com.quavetro.peter.behavior.TwinDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class VetorCapsuleIntegratorEnemy extends GameObject {

	public VetorCapsuleIntegratorEnemy(float x, float y, VetorCapsuleEnemy v1, VetorCapsuleEnemy v2) {
		super(x, y, 1.5f, 2.75f);
		category = EntityType.ENEMY;
		spriteName = "vetor-capsule-integrator";
		addListener(new TwinDeathBehavior(v1, v2));
		addListener(new ShardSpawnBehaviorDummy());
		addListener(new RemoveOnDeathBehavior());
		health = 350f;
		maxHealth = 350f;
	}

}
