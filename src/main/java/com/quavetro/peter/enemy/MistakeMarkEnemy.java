/*
 * Defines a reusable marker whose only listener is a TimedRemovalBehavior built with 1.0. reset()
 * lets a libGDX Pool hand the marker out again.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool.Poolable;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

public class MistakeMarkEnemy extends GameObject implements Poolable {
	/**
	 * Kept in a field so reset() can call setTimer on the same listener instead of adding a new
	 * one.
	 */
	TimedRemovalBehavior mistakeTimer = new TimedRemovalBehavior(1.0f);
	
	public MistakeMarkEnemy(float x, float y) {
		super(x, y, 2.0f,2.0f);
		category = EntityType.NULL;
		health = 30.0f;
		addListener(mistakeTimer);
		spriteName = "mistake-mark";
	}


	/**
	 * Sets the timer back to its constructor value of 1 and restores alive and timer. It does not
	 * touch health, category or the sprite.
	 */
	@Override
	public void reset() {
		mistakeTimer.setTimer(1.0f);		
		alive = true;
		timer=0;
	}

}
