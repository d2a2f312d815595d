/*
 * Builds an asteroid enemy with eight listeners in the same order as AsteroidBEnemy. It differs in
 * ShardSpawnBehavior, the values passed to GameObject, the sprite, a velocity.x of -3 (against
 * -1.5) and health 30 (against 60).
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.AchievementCounterBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.ShardSpawnBehavior;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.EntityType;

public class AsteroidMEnemy extends GameObject {

	public AsteroidMEnemy(float x, float y, LevelRunner lr) {
		super(x, y, 1.5f, 1.5f);
		category = EntityType.ENEMY;
		spriteName = "asteroid-m";
		addListener(new DamageListener(this));
		addListener(new ShotCooldownBehavior(this));
		addListener(new Health(10f));
		// Movement goes first, so the counter sees the DEAD state before the removal.
		addListener(new Movement(0f));
		// AchievementCounterBehavior and ShardSpawnBehavior receive the same lr instance.
		addListener(new AchievementCounterBehavior(lr));
		addListener(new ShardSpawnBehavior(lr));
		addListener(new RemoveOnDeathBehavior());
		addListener(new Renderer());
		// Written after super(), so -3.0 is the final velocity.x.
		velocity.x = -3.0f;
		health = 30.0f;
	}

}
