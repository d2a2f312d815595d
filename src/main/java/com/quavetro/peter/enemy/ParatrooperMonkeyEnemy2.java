/*
 * Builds a grounded ENEMY with no mount and seven listeners. The sprite name and grounded flag are
 * written after the listeners, not before them as in ParatrooperMonkeyEnemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PeriodicSpawnBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.ThresholdFaceBehavior;
import com.quavetro.peter.world.EntityType;

/**
 * Lacks the TargetWatcher, FollowOffsetBehavior and Renderer of ParatrooperMonkeyEnemy, and adds
 * PeriodicSpawnBehavior with the same arguments as ParatrooperMonkeyGunEnemy.
 */
public class ParatrooperMonkeyEnemy2 extends GameObject {

	public ParatrooperMonkeyEnemy2(float x, float y) {
		super(x, y, 0.75f, 1.5f);
		category = EntityType.ENEMY;
		addListener(new DamageListener(this));
		addListener(new Health(10f));
		addListener(new Movement());
		// DeathEventBehavior gets 10 here, against 17 in ParatrooperMonkeyEnemy and 11 in
		// ParatrooperMonkeyGunEnemy.
		addListener(new DeathEventBehavior(10));
		// ThresholdFaceBehavior gets 9, the same value ParatrooperMonkeyGunEnemy uses.
		addListener(new ThresholdFaceBehavior(9f));
		addListener(new RemoveOnDeathBehavior());
		addListener(new PeriodicSpawnBehavior(-0.5f, 0.25f));
		spriteName = "paratrooper-monkey";
		grounded = true;
		health = 10f;
	}

}
