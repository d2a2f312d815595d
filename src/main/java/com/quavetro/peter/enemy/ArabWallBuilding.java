/*
 * Defines an object with the "arabwallrenderer" sprite, no listeners and no category.
 */
package com.quavetro.peter.enemy;

public class ArabWallBuilding extends GameObject {

	public ArabWallBuilding(float x, float y) {
		super(x, y, 19f, 0.1f);
		spriteName = "arabwallrenderer";
	}

}
