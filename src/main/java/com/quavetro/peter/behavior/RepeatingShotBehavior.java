package com.quavetro.peter.behavior;

import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.MistakeMarkEnemy;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.World;

/**
 * Marks the killing of a friend once, on the first tick its health is zero or below: counts a
 * miss, leaves a mistake mark over it and plays the kill-friend sound at the given volume.
 */
public class RepeatingShotBehavior implements CollisionListener {
	private final float volume;
	private boolean pending = true;

	public RepeatingShotBehavior(float volume) {
		super();
		this.volume = volume;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if (pending && self.health <= 0) {
			pending = false;
			world.getStats().incrementMisses();
			MistakeMarkEnemy mark = world.pools.obtainMistakeMark();
			mark.getBounds().setPosition(self.getBounds().x + self.getBounds().width / 2 - mark.getBounds().width / 2,
					self.getBounds().y + self.getBounds().height / 2 - mark.getBounds().height / 2);
			world.addEntity(mark);
			SoundManager.getInstance().play(Assets.killFriendSound, volume);
		}
	}

	@Override
	public void onMessage(String message) {
	}
}
