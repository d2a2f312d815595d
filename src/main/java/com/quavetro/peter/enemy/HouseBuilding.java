/*
 * Builds a BUILDING with five listeners and no Renderer. BuildingCollapseBehavior comes after
 * RemoveOnDeathBehavior, and health is set to 50 before any listener is added.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.BuildingCollapseBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class HouseBuilding extends GameObject {

	public HouseBuilding(float x, float y) {
		super(x, y, 5f, 3f);
		category = EntityType.BUILDING;
		health = 50f;
		addListener(new DamageListener(this));
		addListener(new Movement(10f));
		addListener(new DeathEventBehavior(4));
		addListener(new RemoveOnDeathBehavior());
		addListener(new BuildingCollapseBehavior());
		spriteName = "house";
	}

}
