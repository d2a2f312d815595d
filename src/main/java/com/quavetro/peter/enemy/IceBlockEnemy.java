/*
 * Builds an ENEMY with six listeners and no Renderer. IceBlockBehavior sits between
 * DeathEventBehavior and RemoveOnDeathBehavior.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.IceBlockBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class IceBlockEnemy extends GameObject {

	public IceBlockEnemy(float x, float y) {
		super(x, y, 2.5f, 2.5f);
		category = EntityType.ENEMY;
		spriteName = "iceblock";
		addListener(new DamageListener(this));
		addListener(new Health(10.0f));
		addListener(new Movement(0.4f));
		addListener(new DeathEventBehavior(30));
		addListener(new IceBlockBehavior());
		addListener(new RemoveOnDeathBehavior());
		// This write follows every listener, so the field ends at 1, well below the 10 given to
		// Health.
		health = 1.0f;
	}
}
