/*
 * Defines an object with only a Renderer and no category, starting at velocity.x 1 and health 10.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Renderer;

public class GreenDinosaurEnemy extends GameObject {

	public GreenDinosaurEnemy(float x, float y) {
		super(x, y, 4.0f, 2.5f);
		spriteName = "green-dinossaur";
		addListener(new Renderer());
		velocity.x = 1;
		health = 10.0f;
	}

}
