package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PlayerAttackBehavior;
import com.quavetro.peter.behavior.PlayerBoundsBehavior;
import com.quavetro.peter.behavior.PlayerControlBehavior;
import com.quavetro.peter.behavior.PlayerHitReaction;
import com.quavetro.peter.behavior.PlayerStatusBehavior;
import com.quavetro.peter.behavior.PlayerWeaponBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.StopOnDyingBehavior;

/**
 * The player object; it sets no category and adds neither Health nor DamageListener.
 */
public class PeterPlayer extends GameObject {


	public PeterPlayer(float x, float y) {
		super(x ,y , 2.0f, 0.5f);
		position.x = 2;
		addListener(new PlayerAttackBehavior());
		addListener(new PlayerControlBehavior());
		addListener(new PlayerStatusBehavior());
		addListener(new PlayerWeaponBehavior());
		addListener(new PlayerBoundsBehavior());
		addListener(new Movement(3f));
		addListener(new StopOnDyingBehavior());
		addListener(new Renderer());
		addListener(new PlayerHitReaction());
		
		this.spriteName = "peter";
		// Starts at 10 of a 100 maximum, a tenth of full health.
		health = 10f;
		this.maxHealth = 100f;
	}

	
}
