/*
 * Builds an ENEMY with eight listeners and health and maxHealth both set to 120. Its Aim is
 * configured in the constructor before it is added, between DeathEventBehavior(60) and
 * RemoveOnDeathBehavior.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.behavior.ShotLauncherBehavior;
import com.quavetro.peter.world.EntityType;

/**
 * VetorCapsuleIntegratorEnemy takes two of these; each carries ShotLauncherBehavior.
 */
public class VetorCapsuleEnemy extends GameObject {

	public VetorCapsuleEnemy(float x, float y) {
		super(x, y, 6.5f, 2.75f);
		category = EntityType.ENEMY;
		spriteName = "vetor-capsule";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new ShotLauncherBehavior());
		addListener(new Health(10f));
		// Movement gets 100000000, far above the 10 or 3 that other classes here pass.
		addListener(new Movement(100000000f));
		addListener(new DeathEventBehavior(60));
		// setBounds and setSpeed run before addListener, so the Aim is fully configured when
		// attached; every other class here adds an unconfigured Aim.
		Aim aim = new Aim();
		aim.setBounds(-0.5f,0f, -5f, 0f);
		aim.setSpeed(1.0f);
		addListener(aim);
		addListener(new RemoveOnDeathBehavior());
		health = 120.0f;
		maxHealth = 120.0f;
	}

}
