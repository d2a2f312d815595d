/*
 * Builds a BUILDING with the same five listeners in the same order as HouseBuilding and
 * YellowCarBuilding. Only the GameObject values, the DeathEventBehavior argument 12, health 80 and
 * the "ice-truck" sprite differ.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.BuildingCollapseBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class IceTruckEnemy extends GameObject {

	public IceTruckEnemy(float x, float y) {
		super(x, y, 8.5f, 2.75f);
		category = EntityType.BUILDING;
		health = 80f;
		addListener(new DamageListener(this));
		addListener(new Movement(10f));
		addListener(new DeathEventBehavior(12));
		addListener(new RemoveOnDeathBehavior());
		addListener(new BuildingCollapseBehavior());
		spriteName = "ice-truck";
	}

}
