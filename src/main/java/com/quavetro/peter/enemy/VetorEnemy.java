/*
 * Builds an ENEMY from a MusicPlayer and a LevelRunner, with thirteen listeners. lr goes only to
 * TriggerOnDeadBehavior, along with a fixed id string, and musicPlayer goes only to
 * DeathTriggerBehavior; both are added before RemoveOnDeathBehavior. health and maxHealth are both
 * 350, as in VetorCapsuleIntegratorEnemy.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageFromShotBehavior;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.DeathTriggerBehavior;
import com.quavetro.peter.behavior.DelayedSpawnBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.HoveringShooterBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShardSpawnBehaviorDummy;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.behavior.TriggerOnDeadBehavior;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.EntityType;

public class VetorEnemy extends GameObject {

	public VetorEnemy(float x, float y,MusicPlayer musicPlayer,LevelRunner lr) {
		super(x, y, 1f, 6.25f);
		category = EntityType.ENEMY;
		spriteName = "vetor";
		addListener(new DamageFromShotBehavior(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new HoveringShooterBehavior());
		addListener(new Health(10f));
		addListener(new Movement(10.0f));
		addListener(new Aim());
		addListener(new ShardSpawnBehaviorDummy());
		// 95 is the largest DeathEventBehavior argument among these classes; the next largest is
		// 60 in VetorCapsuleEnemy.
		addListener(new DeathEventBehavior(95));
		addListener(new TriggerOnDeadBehavior(lr,"YOUR_ACHIEVEMENT_ID"));
		// DelayedSpawnBehavior gets 6.0, and no other class here adds it.
		addListener(new DelayedSpawnBehavior(6.0f));
		addListener(new DeathTriggerBehavior(musicPlayer));
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		health = 350f;
		maxHealth = 350f;
	}
}
