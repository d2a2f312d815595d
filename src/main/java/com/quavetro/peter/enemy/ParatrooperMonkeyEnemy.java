/*
 * Builds a grounded ENEMY that rides a mount, with eight listeners and health 10. grounded is set
 * before any listener is added, so it is already true when DamageListener receives this object.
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

public class ParatrooperMonkeyEnemy extends GameObject {

	/**
	 * mount goes to both TargetWatcher and FollowOffsetBehavior, so the monkey watches and
	 * follows the same object.
	 */
	public ParatrooperMonkeyEnemy(float x, float y, GameObject mount) {
		super(x, y, 0.75f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "paratrooper-monkey";
		grounded = true;
		addListener(new DamageListener(this));
		addListener(new Health(10f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(17));
		addListener(new RemoveOnDeathBehavior());
		// Passes five arguments, the last an int 1, where MountedPoliceEnemy passes four; the
		// first three here are -0.5, 0.5 and -1.5.
		addListener(new PeriodicSpawnBehavior(-0.5f, 0.5f, -1.5f, 0f, 1));
		TargetWatcher trackTarget = new TargetWatcher(true);
		trackTarget.setTarget(mount);
		addListener(trackTarget);
		addListener(new FollowOffsetBehavior(mount));
		health = 10.0f;
	}

}
