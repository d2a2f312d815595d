/*
 * Makes its owner blink when hit. An INFLICT_DAMAGE message whose source field is SHOT sets a
 * 0.05-second timer. Each tick, the owner is hidden while the timer is positive and shown again
 * once it runs out. Messages are ignored while the target is DYING.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;
import java.util.ArrayList;
import java.util.List;

public class ShotCooldownBehavior implements CollisionListener {

	final List<EntityType> watchedTypes = new ArrayList<EntityType>();
	float blinkTimer = 0;
	GameObject target;
	
	public ShotCooldownBehavior(GameObject target) {
		super();
		watchedTypes.add(EntityType.SHOT);
		this.target = target;
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if (blinkTimer > 0) {
			self.visible = false;
			blinkTimer -= delta;
		} else 
			self.visible = true;
	}

	@Override
	public void onMessage(String message) {
		if (target.state == PlayerState.DYING)
			return;
		String[] messageParts = message.split(":::::");
		if (messageParts.length == 0)
			return;

		if (messageParts[0].equalsIgnoreCase(CollisionType.INFLICT_DAMAGE.toString())) {

			for (int ww = 0; ww < this.watchedTypes.size(); ++ww) {
				if (messageParts[1].equalsIgnoreCase(this.watchedTypes.get(ww).toString())) {
					// A new hit resets the timer instead of adding to it, so the owner stays
					// hidden about 0.05 s after the last hit, roughly three ticks at 60 a second.
					blinkTimer = 0.05f;
				}
			}
		}
	}
}
