/*
 * Builds an ENEMY with eight listeners, which PteroMindlessCannonEnemy inherits unchanged.
 * RepeatingShotBehavior gets 10 and DeathEventBehavior gets -50, as in TriceratopsEnemy and
 * VelociraptorMindlessEnemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.RepeatingShotBehavior;
import com.quavetro.peter.behavior.SinkOnDeath;
import com.quavetro.peter.world.EntityType;

public class PteroMindlessEnemy extends GameObject {


	public PteroMindlessEnemy(float x, float y) {
		super(x, y, 2.0f, 0.5f);
		category = EntityType.ENEMY;
		spriteName = "ptero-mindless";
		addListener(new DamageListener(this));
		addListener(new Health(10.0f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(-50));
		addListener(new RemoveOnDeathBehavior());
		addListener(new RepeatingShotBehavior(10.0f));
		addListener(new SinkOnDeath());
		addListener(new Renderer());
		// These two writes happen before a subclass constructor body runs. The cannon subclass
		// keeps both, since it changes only the sprite and adds a listener.
		velocity.x = -0.5f;
		health = 10f;
	}

	
}
