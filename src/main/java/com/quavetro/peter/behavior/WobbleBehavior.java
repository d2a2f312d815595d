/*
 * Bobs its entity around the y it had when added. Each tick, y is overwritten with a sine
 * interpolation between baseY minus 0.1 and baseY plus 0.1, driven by total elapsed time.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Interpolation;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class WobbleBehavior implements CollisionListener {
	float baseY;
	float elapsed;

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
		baseY = entity.getBounds().y;
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		elapsed += delta;
		float amplitude = 0.10f;
		entity.getBounds().y = Interpolation.sine.apply(baseY - amplitude, baseY
				+ amplitude, elapsed);
	}

}
