package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.gameplay.ScoreCounter;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class PlayerHitReaction implements CollisionListener {
	private static final Logger log = new Logger(PlayerHitReaction.class.getName(), Logger.DEBUG);
	private final float hitFlashDuration = 0.5f;
	private float flashTimer = 0f;
	private float flashAlpha = 0f;
	private GameObject hero;
	private ScoreCounter scoreboard;

	@Override
	public void playSound(String message) {
		// cant get hit immediately after being hit
		if (hero.age > 0) {
			return;
		}
		// The message holds the collision type, then the source entity type, then the damage
		// amount as a float, separated by ":::::".
		String[] items = message.split(":::::");
		if (items.length == 0) {
			return;
		}
		boolean hit = items[0].equalsIgnoreCase(CollisionType.INFLICT_DAMAGE.toString());
		if (hit && (items[1].equalsIgnoreCase(EntityType.ENEMY.toString())
				|| items[1].equalsIgnoreCase(EntityType.ENEMYSHOT.toString())
				|| items[1].equalsIgnoreCase(EntityType.EXPLOSION.toString()))) {
			log.debug("peter got hit! Message >> " + message);
			hero.health -= Float.parseFloat(items[2]);
			log.debug("peter hp is now " + hero.health);
			SoundManager.getInstance().play(Assets.hitHurtSound, .8f);
			flashTimer = hitFlashDuration;
			// Three seconds without further hits; onCollisionTick counts this down.
			hero.age = 3f;
			scoreboard.addScore(-50);

		}
	}

	@Override
	public void onCollision(World world, GameObject peter) {
		// playSound reads hero and scoreboard, so this must run before any hit arrives.
		hero = peter;
		scoreboard = world.getEffects();
	}

	@Override
	public void onCollisionTick(World world, GameObject peter, float delta) {
		// While dying, the hit cooldown and the flash both stop counting down.
		if (peter.state == PlayerState.DYING) {
			return;
		}
		if (peter.age > 0) {
			peter.age -= delta;
		}
		if (flashTimer > 0) {
			flashTimer -= delta;
			flashAlpha = Interpolation.swing.apply(0f, .01f, flashTimer * 4);

		} else {
			flashAlpha = 0f;
		}
		// Each tick the flash value is taken off y, and y is never let below 7.5.
		peter.getBounds().y -= flashAlpha;
		peter.getBounds().y = Math.max(peter.getBounds().y, 7.5f);
	}

}
