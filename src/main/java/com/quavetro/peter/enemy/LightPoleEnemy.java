/*
 * Defines an object with the "lightpole" sprite, no listeners and no category.
 */
package com.quavetro.peter.enemy;

public class LightPoleEnemy extends GameObject {

	public LightPoleEnemy(float x, float y) {
		super(x, y, 0.1f, 0.1f);
		spriteName = "lightpole";
	}

}
