/*
 * Defines a listener-free object with the "iceramp" sprite; AnkylosaurEnemy takes one as its
 * platform.
 */
package com.quavetro.peter.enemy;

public class IceRampEnemy extends GameObject {

	public IceRampEnemy(float x, float y) {
		super(x, y, 3.0f, 3.0f);
		spriteName = "iceramp";
	}
}
