/*
 * Extends PteroMindlessEnemy. After the parent constructor adds its listeners, this replaces the
 * sprite name and adds a PeriodicSpawnBehavior, which comes after the parent's Renderer.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.PeriodicSpawnBehavior;

public class PteroMindlessCannonEnemy extends PteroMindlessEnemy {

	public PteroMindlessCannonEnemy(float x, float y) {
		super(x, y);
		this.spriteName = "ptero-mindless-cannon";
		addListener(new PeriodicSpawnBehavior(0.5f, 0.5f));
	}

}
