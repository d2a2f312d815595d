package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class DeathTriggerBehavior implements CollisionListener {
	/**
	 * true means the music has not been stopped yet.
	 */
	private boolean fired = true;
	private final MusicPlayer event;

	@Override
	public void playSound(String message) {

	}

	public DeathTriggerBehavior(MusicPlayer event) {
		super();
		this.event = event;
	}

	@Override
	public void onCollision(World world, GameObject entity) {
	}

	@Override
	public void onCollisionTick(World world, GameObject entity, float delta) {
		// The music is stopped only once, on the first tick seen in DYING.
		if (fired && entity.state == PlayerState.DYING) {
			fired = false;
			event.stop();
		}

	}

}
