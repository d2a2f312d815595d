/*
 * Builds an ENEMY paired with an AirbombEnemy. The bomb becomes the target of a TargetWatcher
 * built with no argument, and velocity.y is set to -0.5, the value AirbombEnemy also sets. A bomb
 * built first can be passed here, and this object can then be given to the bomb's attachParachute,
 * so each refers to the other.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.Freeze;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.TargetWatcher;
import com.quavetro.peter.world.EntityType;

public class ParachuteEnemy extends GameObject {

	public ParachuteEnemy(float x, float y, AirbombEnemy airbombEnemy) {
		super(x, y, 1.5f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "parachute";
		addListener(new DamageListener(this));
		addListener(new Freeze());
		addListener(new Movement(0f));
		addListener(new RemoveOnDeathBehavior());
		TargetWatcher trackTarget = new TargetWatcher();
		trackTarget.setTarget(airbombEnemy);
		addListener(trackTarget);
		addListener(new Renderer());
		this.velocity.y = -0.5f;
		health = 10.0f;
	}
}
