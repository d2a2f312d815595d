/*
 * Defines a pooled SHOT that starts at velocity.x 2 with four listeners, the last being
 * DistanceKillBehavior(10).
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool.Poolable;
import com.quavetro.peter.behavior.DistanceKillBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.DamageFromShotBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.world.EntityType;

public class ShotEnemy extends GameObject implements Poolable {

	public ShotEnemy(float x, float y) {
		super(x ,y , 0.75f, 0.5f);
		category = EntityType.SHOT;
		this.velocity.x = 2;
		addListener(new DamageFromShotBehavior(this));
	    addListener(new Health(10.0f,true));
	    addListener(new Renderer());
	    addListener(new DistanceKillBehavior(10f));
		this.spriteName = "shot";
	}

	/**
	 * A libGDX Pool calls this when the shot is freed. It clears timer and sets alive back to true
	 * but writes nothing else, so velocity and every other field keep their last values.
	 */
	@Override
	public void reset() {
		timer = 0;
		this.alive = true;
		
	}

}
