/*
 * On every tick where its owner is DEAD, takes a big explosion from the world's pools and centres
 * it on the owner. It then adds the explosion to the world and plays the boom sound at volume 5.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.BigExplosion;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class DeathExplosionBehavior implements CollisionListener {

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		if(self.state == PlayerState.DEAD) {
			BigExplosion explosion = world.pools.obtainBigExplosion();
			// Aligns the centres on both axes. For example, an owner at x 10 with width 2 and an
			// explosion of width 4 give x = 10 + 1 - 2 = 9.
			explosion.getBounds().setPosition(self.getBounds().x + self.getBounds().width/2 - explosion.getBounds().width/2, 
					self.getBounds().y + self.getBounds().height/2 - explosion.getBounds().height/2);
			world.addEntity(explosion);
			SoundManager.getInstance().play(Assets.boomSound, 5f);
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
