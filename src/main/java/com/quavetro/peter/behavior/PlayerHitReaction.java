/*
 * Reacts to damage messages sent to the player object. onMessage parses a hit, lowers health,
 * plays a hit sound, costs 50 points, starts a knockback and grants three seconds of
 * invulnerability. onTick counts both timers down and applies the knockback as a small downward
 * push, clamped so y never drops below 7.5. onAdded must run first, because it stores the hero and
 * score counter that onMessage uses.
 */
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
	private final float knockbackDuration = 0.5f;
	private float knockbackTimer = 0f;
	private float knockbackStep = 0f;
	private GameObject hero;
	private ScoreCounter scoreboard;

	@Override
	public void onMessage(String message) {
		// cant get hit immediately after being hit
		if (hero.invulnerableTime > 0) {
			return;
		}
		// Fields are separated by five colons: message type, source entity type, then damage
		// amount. Items after index 2 are not read.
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
			knockbackTimer = knockbackDuration;
			// Three seconds without further hits; onTick counts this down.
			hero.invulnerableTime = 3f;
			scoreboard.addScore(-50);

		}
	}

	@Override
	public void onAdded(World world, GameObject peter) {
		// onMessage reads hero and scoreboard, so this must run before any hit arrives.
		hero = peter;
		scoreboard = world.getScoreCounter();
	}

	@Override
	public void onTick(World world, GameObject peter, float delta) {
		// While DYING, neither timer advances and no knockback is applied.
		if (peter.state == PlayerState.DYING) {
			return;
		}
		if (peter.invulnerableTime > 0) {
			peter.invulnerableTime -= delta;
		}
		if (knockbackTimer > 0) {
			knockbackTimer -= delta;
			knockbackStep = Interpolation.swing.apply(0f, .01f, knockbackTimer * 4);

		} else {
			knockbackStep = 0f;
		}
		peter.getBounds().y -= knockbackStep;
		peter.getBounds().y = Math.max(peter.getBounds().y, 7.5f);
	}

}
