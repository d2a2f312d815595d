/*
 * Builds an ENEMYSHOT whose state is set to PlayerState.IDLE before any listener is added. It uses
 * DamageFromShotBehavior instead of DamageListener, and its Health is built with false, where
 * ShotEnemy passes true. Movement gets 0.25, and the sprite name is set last.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.IdleAttackBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.DamageFromShotBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

public class QuickMissileRendererEnemy extends GameObject {

	public QuickMissileRendererEnemy(float x, float y) {
		super(x, y, 1.5f, 1.0f);
		category = EntityType.ENEMYSHOT;
		state = PlayerState.IDLE;
		addListener(new DamageFromShotBehavior(this));
	    addListener(new Health(10.0f,false));
	    addListener(new IdleAttackBehavior());
	    addListener(new Movement(0.25f));
	    addListener(new RemoveOnDeathBehavior());
	    addListener(new Aim());
	    addListener(new Renderer());
		this.spriteName = "quick-missle-renderer";

	}
}
