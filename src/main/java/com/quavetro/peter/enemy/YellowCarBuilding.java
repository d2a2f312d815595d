/*
 * Builds a BUILDING with the same listener order as HouseBuilding and the same DeathEventBehavior
 * argument of 4, but with health 10 instead of 50 and the "yellow-car" sprite.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.BuildingCollapseBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class YellowCarBuilding extends GameObject {

	public YellowCarBuilding(float x, float y) {
		super(x, y, 2f, 1.5f);
		category = EntityType.BUILDING;
		// As in the other BUILDING classes, health is written before the listeners, unlike most
		// ENEMY classes here, which write it last.
		health = 10f;
		addListener(new DamageListener(this));
		addListener(new Movement(10f));
		addListener(new DeathEventBehavior(4));
		addListener(new RemoveOnDeathBehavior());
		addListener(new BuildingCollapseBehavior());
		spriteName = "yellow-car";
	}

}
