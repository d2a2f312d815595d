/*
 * Fires while SHOOT is pressed. The emitter pattern spawns shots from a muzzle point 14 units
 * right of the entity's x and halfway up its height. Its interval sets the wait before the next
 * shot, and each shot counts a tap and plays a sound.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.emitter.Emitter;
import com.quavetro.peter.emitter.TrailEmitter;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class ShootingBehavior implements CollisionListener {
	private final Vector2 muzzle = new Vector2();
	private float cooldown = 0f;
	private Emitter pattern;

	public ShootingBehavior() {
		this(new TrailEmitter());
	}

	public ShootingBehavior(Emitter pattern) {
		super();
		this.pattern = pattern;
	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
		// do nothing
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		// Input is ignored while the cooldown runs, so holding SHOOT fires once per interval.
		if (cooldown > 0) {
			cooldown -= delta;
		} else if (entity.state != PlayerState.DYING && InputManager.getInstance().isPressed(GameAction.SHOOT)) {
			// configure cooldown
			cooldown = pattern.getInterval();
			muzzle.x = entity.getBounds().x + 14f;
			muzzle.y = entity.getBounds().y + entity.getBounds().height / 2;
			pattern.emit(world, entity, muzzle);
			world.getStats().incrementTaps();
			
			// play sfx
			SoundManager.getInstance().play(Assets.weaponShotSound, .5f);
		}
		// recycle runs on every tick, whether or not a shot was fired.
		pattern.recycle();
	}

}
