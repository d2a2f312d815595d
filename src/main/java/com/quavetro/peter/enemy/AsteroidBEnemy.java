/*
 * Builds an asteroid enemy. The constructor tags it ENEMY and attaches eight listeners, two of
 * which receive the LevelRunner passed in. It then sets velocity.x to -1.5 and health to 60.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.AchievementCounterBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.LeftDebrisSpawnBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.EntityType;

public class AsteroidBEnemy extends GameObject {

	public AsteroidBEnemy(float x, float y, LevelRunner lr) {
		super(x, y, 2.5f, 2.5f);
		category = EntityType.ENEMY;
		spriteName = "asteroid-b";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10f));
		// Movement gets 0 here, as in AsteroidMEnemy. That class adds the same listeners in the
		// same order, with ShardSpawnBehavior in place of LeftDebrisSpawnBehavior.
		addListener(new Movement(0f));
		addListener(new AchievementCounterBehavior(lr));
		addListener(new LeftDebrisSpawnBehavior(lr));
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		velocity.x = -1.5f;
		health = 60.0f;
	}

}
