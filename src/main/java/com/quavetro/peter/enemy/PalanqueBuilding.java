/*
 * Defines an object with the "palanque" sprite, no listeners and no category.
 */
package com.quavetro.peter.enemy;

public class PalanqueBuilding extends GameObject {

	public PalanqueBuilding(float x, float y) {
		super(x, y, 4f, 5.25f);
		spriteName = "palanque";
	}

}
