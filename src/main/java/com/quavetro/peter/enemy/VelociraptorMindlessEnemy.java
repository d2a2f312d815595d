/*
 * Builds an ENEMY with eight listeners. It shares DeathEventBehavior(-50) and
 * RepeatingShotBehavior(10) with PteroMindlessEnemy and TriceratopsEnemy and also adds
 * StopOnDyingBehavior, which PeterPlayer uses as well.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.RepeatingShotBehavior;
import com.quavetro.peter.behavior.StopOnDyingBehavior;
import com.quavetro.peter.world.EntityType;

public class VelociraptorMindlessEnemy extends GameObject {

	public VelociraptorMindlessEnemy(float x, float y) {
		super(x, y, 4.25f, 1.25f);
		category = EntityType.ENEMY;
		spriteName = "velociraptor-mindless";
		addListener(new DamageListener(this));
		addListener(new Health(10.0f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(-50));
		addListener(new RemoveOnDeathBehavior());
		addListener(new RepeatingShotBehavior(10.0f));
		// StopOnDyingBehavior comes after RemoveOnDeathBehavior and RepeatingShotBehavior but
		// before the Renderer.
		addListener(new StopOnDyingBehavior());
		addListener(new Renderer());
		// Written after super(), so -1.5 is the final velocity.x.
		velocity.x = -1.5f;
		health = 10.0f;
	}

}
