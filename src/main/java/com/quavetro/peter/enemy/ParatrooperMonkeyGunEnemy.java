/*
 * Builds an ENEMY with thirteen listeners, starting at velocity.y -0.5 and health 10. It shares
 * ThresholdFaceBehavior(9) and PeriodicSpawnBehavior(-0.5, 0.25) with ParatrooperMonkeyEnemy2.
 * Unlike that class, it sets no grounded flag and also adds ParachuteOpenBehavior, Freeze,
 * SinkOnDeath and a Renderer. PeriodicSpawnBehavior is added last, after the Renderer.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.AchievementCounterBehavior;
import com.quavetro.peter.behavior.AirbombAchievementBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Freeze;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PeriodicSpawnBehavior;
import com.quavetro.peter.behavior.ParachuteOpenBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.SinkOnDeath;
import com.quavetro.peter.behavior.ThresholdFaceBehavior;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.EntityType;

public class ParatrooperMonkeyGunEnemy extends GameObject {

	/**
	 * lr is shared by AchievementCounterBehavior and AirbombAchievementBehavior; the latter also
	 * receives this enemy.
	 */
	public ParatrooperMonkeyGunEnemy(float x, float y, LevelRunner lr) {
		super(x, y, 0.75f, 2.5f);
		category = EntityType.ENEMY;
		spriteName = "paratrooper-monkey";
		addListener(new DamageListener(this));
		addListener(new ParachuteOpenBehavior());
		addListener(new Health(10f));
		addListener(new Freeze());
		addListener(new ThresholdFaceBehavior(9f));
		addListener(new Movement());
		addListener(new DeathEventBehavior(11));
		// The two listeners that take lr sit on either side of RemoveOnDeathBehavior: the counter
		// before it, AirbombAchievementBehavior after SinkOnDeath. AirbombAchievementBehavior also
		// gets this enemy.
		addListener(new AchievementCounterBehavior(lr));
		addListener(new RemoveOnDeathBehavior());
		addListener(new SinkOnDeath());
		addListener(new AirbombAchievementBehavior(this,lr));
		addListener(new Renderer());
		addListener(new PeriodicSpawnBehavior(-0.5f, 0.25f));
		// Written after super(), so -0.5 is the final velocity.y whatever y was given.
		velocity.y = -0.5f;
		health = 10f;
	}

}
