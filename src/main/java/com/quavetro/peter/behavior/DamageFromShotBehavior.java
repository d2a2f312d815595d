/*
 * Turns INFLICT_DAMAGE messages into health loss on the target. When the message's source category
 * is SHOT or EXPLOSION, it subtracts the third field, parsed as a float, from target.health.
 * Messages are ignored entirely while the target is IDLE.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;
import java.util.ArrayList;
import java.util.List;

public class DamageFromShotBehavior implements CollisionListener {

	final List<EntityType> watchedTypes = new ArrayList<EntityType>();
	private boolean active = false;

	GameObject target;
	
	public DamageFromShotBehavior(GameObject target) {
		super();
		watchedTypes.add(EntityType.SHOT);
		watchedTypes.add(EntityType.EXPLOSION);
		this.target = target;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
	}

	@Override
	public void onMessage(String message) {
		// An IDLE target takes no damage, so hits that arrive before it leaves IDLE are dropped
		// rather than queued.
		if (target.state == PlayerState.IDLE)
			return;
		String[] messageParts = message.split(":::::");
		if (messageParts.length == 0)
			return;

		if (messageParts[0].equalsIgnoreCase(CollisionType.INFLICT_DAMAGE.toString())) {

			for (int ww = 0; ww < this.watchedTypes.size(); ++ww) {
				if (messageParts[1].equalsIgnoreCase(this.watchedTypes.get(ww).toString())) {
					// The impact sound plays only if health was positive before this hit, so
					// further hits on an already drained target are silent.
					if(target.health > 0)
						SoundManager.getInstance().play(Assets.impactSound, 0.2f);
					// The subtraction is unclamped, so health can fall below zero; e.g. health 1
					// hit for 3 leaves -2.
					target.health -= Float.parseFloat(messageParts[2]);
				}
			}
		}
	}
}
