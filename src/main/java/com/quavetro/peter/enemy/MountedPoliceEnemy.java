/*
 * Builds an ENEMY that rides another GameObject. The mount passed in goes to a TargetWatcher built
 * with true and to a FollowOffsetBehavior, which is added last.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.FollowOffsetBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PeriodicSpawnBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.TargetWatcher;
import com.quavetro.peter.world.EntityType;

/**
 * Same listeners in the same order as ParatrooperMonkeyEnemy, without grounded; only the
 * PeriodicSpawnBehavior arguments differ.
 */
public class MountedPoliceEnemy extends GameObject {

	public MountedPoliceEnemy(float x, float y, GameObject mount) {
		super(x, y, 0.75f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "mounted-police";
		addListener(new DamageListener(this));
		addListener(new Health(10f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(17));
		addListener(new RemoveOnDeathBehavior());
		// Takes four values where ParatrooperMonkeyEnemy passes five; the first two, -0.5 and 0.5,
		// match.
		addListener(new PeriodicSpawnBehavior(-0.5f, 0.5f, -2.5f, 2.5f));
		// setTarget runs before addListener, so the watcher already holds mount when it is
		// attached.
		TargetWatcher trackTarget = new TargetWatcher(true);
		trackTarget.setTarget(mount);
		addListener(trackTarget);
		addListener(new FollowOffsetBehavior(mount));
		health = 10.0f;
	}

}
