/*
 * Defines an object with the "lab" sprite, no listeners and no category.
 */
package com.quavetro.peter.enemy;

public class LabBuilding extends GameObject {

	public LabBuilding(float x, float y) {
		super(x, y, 20f, 0.1f);
		spriteName = "lab";
	}

}
