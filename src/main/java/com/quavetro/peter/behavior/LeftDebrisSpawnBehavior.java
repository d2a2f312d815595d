package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.AsteroidMEnemy;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Splits into two AsteroidMEnemy pieces exactly once, on the first tick health is zero or below.
 */
public class LeftDebrisSpawnBehavior implements CollisionListener {

	boolean spawnPending = true;
	private final LevelRunner texture;
	
	public LeftDebrisSpawnBehavior(LevelRunner texture) {
		super();
		this.texture = texture;
	}

	@Override
	public void onCollision(World world, GameObject self) {
	}

	@Override
	public void onCollisionTick(World world, GameObject self, float delta) {
		if(spawnPending && self.health <= 0) {
			spawnPending = false;
			AsteroidMEnemy small1 = new AsteroidMEnemy(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, texture);
			AsteroidMEnemy small2 = new AsteroidMEnemy(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, texture);
			// Both pieces start at the same point, 0.5 from self's corner; position.y is set to
			// minus and plus position.x, so the two pieces mirror each other.
			small1.position.y = -small1.position.x;
			small2.position.y = small2.position.x;
			world.addEntity(small1);
			world.addEntity(small2);
		}
	}

	@Override
	public void playSound(String message) {
	}
}
