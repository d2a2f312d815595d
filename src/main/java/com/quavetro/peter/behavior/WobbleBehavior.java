package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Interpolation;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class WobbleBehavior implements CollisionListener {
	float baseY;
	float elapsed;

	@Override
	public void playSound(String message) {

	}

	@Override
	public void onCollision(World world, GameObject entity) {
		// The rest height is taken at this call, and the wobble stays within ±0.10 of it.
		baseY = entity.getBounds().y;
	}

	@Override
	public void onCollisionTick(World world, GameObject entity, float delta) {
		// elapsed is never reset, so the alpha passed below grows without limit.
		elapsed += delta;
		float delta2 = 0.10f;
		entity.getBounds().y = Interpolation.sine.apply(baseY - delta2, baseY
				+ delta2, elapsed);
	}

}
