package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.quavetro.peter.enemy.BlackHoleBomb;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.VetorBeanEnemy;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

/* hovers menacingly in front of Peter. Fires periodically and spawns a bomb
 * when half health is reached 
 */
public class HoveringShooterBehavior implements CollisionListener {

	/**
	 * Seconds until the next volley: startDelay after activation, then shotPeriod after each
	 * volley.
	 */
	private float shotCountdown;
	private final float triggerRange = 10.5f;
	private final float startDelay = 1f;
	private final float shotPeriod = 5;
	private float wavePhase = 0;
	private float baseY = 0;
	private float baseX = 0;
	private boolean bombPending;

	public HoveringShooterBehavior() {
		super();
		bombPending = true;
	}

	/**
	 * Spawns three beans 3 units left of self, at 2.5, 3.25 and 4.25 above its y, facing DOWN,
	 * LEFT and UP, all targeting self; one sound plays per volley.
	 */
	private void fireShots(World world, GameObject self) {
		VetorBeanEnemy bean = world.pools.obtainBean();
		bean.getBounds().x = self.getBounds().x - 3;
		bean.getBounds().y = self.getBounds().y + 3.25f;
		bean.facing = Direction.LEFT;
		bean.setTarget(self);
		world.addEntity(bean);
		bean = world.pools.obtainBean();
		bean.getBounds().x = self.getBounds().x - 3;
		bean.getBounds().y = self.getBounds().y + 4.25f;
		bean.facing = Direction.UP;
		bean.setTarget(self);
		world.addEntity(bean);		
		bean = world.pools.obtainBean();
		bean.getBounds().x = self.getBounds().x - 3;
		bean.getBounds().y = self.getBounds().y + 2.5f;
		bean.facing = Direction.DOWN;
		bean.setTarget(self);
		world.addEntity(bean);
		SoundManager.getInstance().play(Assets.beanSound, 0.2f);
	}

	@Override
	public void onAdded(World world, GameObject self) {
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		
		switch (self.state) {
		case IDLE:
			// Activates within triggerRange (10.5) of the focus centre; the snapped position
			// becomes the base for the hover offsets.
			if (self.getBounds().x + self.getBounds().width / 2 - (world.getPlayer().getBounds().x + world.getPlayer().getBounds().width / 2) < triggerRange) {
				self.getBounds().x = world.getPlayer().getBounds().x + triggerRange;
				world.setScrollSpeed(0);
				self.state = PlayerState.ATTACKING;
				shotCountdown = startDelay;
				baseX = self.getBounds().x;
				baseY = self.getBounds().y;
			}
			break;
		case ATTACKING:
			shotCountdown -= delta;
			// Fires once the countdown drops below zero: first volley 1 s after activation, then
			// every 5 s. The countdown is reset rather than added to, so overshoot is dropped.
			if (shotCountdown < 0) {
				shotCountdown = shotPeriod;
				fireShots(world, self);
			}
			wavePhase += delta;
			// Both axes are offset by up to 2 times the MathUtils.sin result from the base; x uses twice the
			// phase of y.
			self.getBounds().y = baseY + 2 * MathUtils.sin(wavePhase);
			self.getBounds().x = baseX + 2 * MathUtils.sin(wavePhase * 2);
			// bombPending starts true and is cleared here, so at most one bomb spawns, 4 units above
			// self, on the first tick health is below half of maxHealth.
			if(bombPending && self.health < (self.maxHealth / 2)) {
				bombPending = false;
				BlackHoleBomb bomb = new BlackHoleBomb(self.getBounds().x,self.getBounds().y+4);
				bomb.setOwner(self);
				world.addEntity(bomb);
			}
			break;
		case DYING:
			world.setScrollSpeed(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onMessage(String message) {
		
	}

}
