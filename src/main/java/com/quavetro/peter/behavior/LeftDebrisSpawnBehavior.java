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
	private final LevelRunner levelRunner;
	
	public LeftDebrisSpawnBehavior(LevelRunner levelRunner) {
		super();
		this.levelRunner = levelRunner;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(spawnPending && self.health <= 0) {
			spawnPending = false;
			AsteroidMEnemy small1 = new AsteroidMEnemy(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, levelRunner);
			AsteroidMEnemy small2 = new AsteroidMEnemy(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, levelRunner);
			// Both pieces start at the same point, 0.5 from self's corner; velocity.y is set to
			// minus and plus velocity.x, so the two pieces mirror each other.
			small1.velocity.y = -small1.velocity.x;
			small2.velocity.y = small2.velocity.x;
			world.addEntity(small1);
			world.addEntity(small2);
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
