package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/**
 * Moves its owner toward the player at speed units per second, but only within offsets from
 * where it entered the world: x from minX to maxX, y from minY to maxY. An axis whose range is
 * empty, as both are until setBounds, does not move.
 */
public class Aim implements CollisionListener {
	private float minX, maxX, minY, maxY;
	private float speed = 1f;
	private float originX, originY;

	public void setBounds(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override
	public void onAdded(World world, GameObject self) {
		originX = self.getBounds().x;
		originY = self.getBounds().y;
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if (self.state == PlayerState.DYING || self.state == PlayerState.DEAD)
			return;
		if (maxX > minX)
			self.getBounds().x = approach(self.getBounds().x, MathUtils.clamp(world.getPlayer().getBounds().x, originX + minX, originX + maxX), speed * delta);
		if (maxY > minY)
			self.getBounds().y = approach(self.getBounds().y, MathUtils.clamp(world.getPlayer().getBounds().y, originY + minY, originY + maxY), speed * delta);
	}

	private float approach(float value, float target, float step) {
		return value < target ? Math.min(value + step, target) : Math.max(value - step, target);
	}

	@Override
	public void onMessage(String message) {
	}
}
