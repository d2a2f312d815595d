/*
 * Builds an ENEMY with nine listeners, starting at velocity.x -0.5 and health 50. PatrolBehavior
 * sits between Health and Movement, and this is the only class here that adds it.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PatrolBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.RepeatingShotBehavior;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.world.EntityType;

public class TriceratopsEnemy extends GameObject {

	public TriceratopsEnemy(float x, float y) {
		super(x, y, 3.5f, 2.0f);
		category = EntityType.ENEMY;
		spriteName = "triceratops";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10f));
		addListener(new PatrolBehavior());
		addListener(new Movement());
		addListener(new DeathEventBehavior(-50));
		addListener(new RemoveOnDeathBehavior());
		addListener(new RepeatingShotBehavior(10.0f));
		addListener(new Renderer());
		velocity.x = -0.5f;
		// This is the last health write, so the field ends at 50, five times the 10 given to
		// Health.
		health = 50.0f;
	}

}
