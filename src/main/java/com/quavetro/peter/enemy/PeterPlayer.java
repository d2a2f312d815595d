/*
 * Builds the player. It sets velocity.x to 2 before adding nine listeners, with Movement given 3,
 * then starts at health 10 with maxHealth 100. Unlike the enemy classes, it sets no category.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.KillOnCondition;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PlayerHitReaction;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShootingBehavior;
import com.quavetro.peter.behavior.StopOnDyingBehavior;
import com.quavetro.peter.behavior.TileDamageBehavior;
import com.quavetro.peter.behavior.TimedSpawner;
import com.quavetro.peter.behavior.VerticalMoveBehavior;

public class PeterPlayer extends GameObject {

	/**
	 * Camera shake amount, raised when the capsule boss dies.
	 */
	public float shake = 0f;

	public PeterPlayer(float x, float y) {
		super(x ,y , 2.0f, 0.5f);
		velocity.x = 2;
		addListener(new TimedSpawner());
		addListener(new VerticalMoveBehavior());
		addListener(new KillOnCondition());
		addListener(new ShootingBehavior());
		addListener(new TileDamageBehavior());
		addListener(new Movement(3f));
		addListener(new StopOnDyingBehavior());
		addListener(new Renderer());
		addListener(new PlayerHitReaction());
		
		this.spriteName = "peter";
		// The player starts at a tenth of maxHealth: 10 of 100.
		health = 10f;
		this.maxHealth = 100f;
	}

	
}
