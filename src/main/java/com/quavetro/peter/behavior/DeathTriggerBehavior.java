/*
 * Stops the given music player the first time its entity is seen in the DYING state, and only once
 * per behavior instance.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class DeathTriggerBehavior implements CollisionListener {
	/**
	 * Cleared after the one stop call, so later DYING ticks do nothing.
	 */
	private boolean pending = true;
	private final MusicPlayer musicPlayer;

	@Override
	public void onMessage(String message) {

	}

	public DeathTriggerBehavior(MusicPlayer musicPlayer) {
		super();
		this.musicPlayer = musicPlayer;
	}

	@Override
	public void onAdded(World world, GameObject entity) {
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (pending && entity.state == PlayerState.DYING) {
			pending = false;
			musicPlayer.stop();
		}

	}

}
