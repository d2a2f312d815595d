/*
 * On the first tick its owner's health is zero or below, spawns two Asteroid pieces at the same
 * point near the owner's corner. It gives the two pieces mirrored vertical velocities and adds
 * both to the world. A flag limits this to one split per instance.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.Asteroid;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

public class ShardSpawnBehavior implements CollisionListener {

	boolean spawnPending = true;
	private final LevelRunner levelRunner;
	
	public ShardSpawnBehavior(LevelRunner levelRunner) {
		super();
		this.levelRunner = levelRunner;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		// The split is keyed on health rather than state, so it happens on the tick health reaches
		// zero whatever state the owner is in; e.g. with velocity.x -2, the pieces get y
		// velocities 2 and -2.
		if(spawnPending && self.health <= 0) {
			spawnPending = false;
			Asteroid small1 = new Asteroid(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, levelRunner);
			Asteroid small2 = new Asteroid(self.getBounds().x + 0.5f, self.getBounds().y + 0.5f, levelRunner);
			// Identical starting points, 0.5 from self's corner; velocity.y becomes -x for one
			// piece and +x for the other, so they separate symmetrically.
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
