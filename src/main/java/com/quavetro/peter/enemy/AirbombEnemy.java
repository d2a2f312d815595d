/*
 * Builds a falling enemy in its constructor. It passes x, y, 1.0 and 1.5 to GameObject, tags
 * itself ENEMY, uses the "airbomb" sprite, attaches ten listeners in a fixed order and starts with
 * velocity.y of -0.5. attachParachute can be called afterwards to add one more listener that ties
 * this object to a ParachuteEnemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.AirbombCollisionBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathExplosionBehavior;
import com.quavetro.peter.behavior.FlagKillBehavior;
import com.quavetro.peter.behavior.FollowOffsetBehavior;
import com.quavetro.peter.behavior.Freeze;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Homing;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.world.EntityType;

public class AirbombEnemy extends GameObject {

	public AirbombEnemy(float x, float y) {
		super(x, y, 1.0f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "airbomb";
		addListener(new DamageListener(this));
		addListener(new Health(10.0f));
		addListener(new Homing());
		addListener(new Freeze());
		addListener(new FlagKillBehavior());
		addListener(new Movement(0.5f));
		addListener(new AirbombCollisionBehavior());
		addListener(new DeathExplosionBehavior());
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		// -0.5 is the same velocity.y that ParachuteEnemy sets, so a bomb and a parachute built
		// together start with equal vertical velocity.
		this.velocity.y = -0.5f;
		health = 10.0f;
	}

	/**
	 * The new FollowOffsetBehavior is added after the Renderer, at the end of the listener list.
	 * Each call builds and adds another one, so calling this twice attaches two.
	 */
	public void attachParachute(ParachuteEnemy parachuteEnemy) {
		this.addListener(new FollowOffsetBehavior(parachuteEnemy));
		
	}

}
