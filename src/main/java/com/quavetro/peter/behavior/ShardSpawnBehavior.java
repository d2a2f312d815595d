package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.Asteroid;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Spawns two Asteroid pieces only once, on the first tick health reaches zero or less.
 */
public class ShardSpawnBehavior implements CollisionListener {

	boolean spawnPending = true;
	private final LevelRunner texture;
	
	public ShardSpawnBehavior(LevelRunner texture) {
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
			Asteroid small1 = new Asteroid(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, texture);
			Asteroid small2 = new Asteroid(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, texture);
			// Identical starting points, 0.5 from self's corner; position.y becomes -x for one
			// piece and +x for the other, so they separate symmetrically.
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
