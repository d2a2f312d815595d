package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.RemoveOffscreen;
import com.quavetro.peter.behavior.Renderer;

public class MoonEnemy extends GameObject {

	public MoonEnemy(float x, float y) {
		super(x, y, 5.5f, 0.1f);
		addListener(new Renderer());
		addListener(new RemoveOffscreen());
		// Set after super(), so 1.48 is the final velocity.x whatever x was given.
		this.velocity.x = 1.48f;
		spriteName = "moon";
	}

}
