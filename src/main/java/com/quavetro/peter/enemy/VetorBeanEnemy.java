/*
 * Defines a pooled ENEMYSHOT whose three listeners are kept in fields so that setTarget and reset
 * can reach them after construction. setTarget gives one target to both the motion listener and
 * the watcher, and reset sets the timer again and returns state to IDLE.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool.Poolable;
import com.quavetro.peter.behavior.DirectionalAttackBehavior;
import com.quavetro.peter.behavior.TargetWatcher;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

public class VetorBeanEnemy extends GameObject implements Poolable {
	
	/**
	 * Built with 3, but reset() sets 4, so a bean reused from a pool gets 4 while a new one gets
	 * 3.
	 */
	private TimedRemovalBehavior beanTimer = new TimedRemovalBehavior(3.0f);
	private DirectionalAttackBehavior beanMotion = new DirectionalAttackBehavior();
	private TargetWatcher targetTracker;

	public VetorBeanEnemy(float x, float y) {
		super(x, y, 15f, 1.5f);		
		category = EntityType.ENEMYSHOT;
		spriteName = "vetor-bean";
	    addListener(beanMotion);
	    addListener(beanTimer);
	    // Built with false, unlike the true that MountedPoliceEnemy and ParatrooperMonkeyEnemy
	    // pass.
	    targetTracker = new TargetWatcher(false);
	    addListener(targetTracker);
	    health = 2000f;
		state = PlayerState.IDLE;
	}

	@Override
	public void reset() {
		beanTimer.setTimer(4.0f);		
		alive = true;
		timer=0;
		state = PlayerState.IDLE;
	}
	
	public void setTarget(GameObject target) {
		beanMotion.setTarget(target);
		targetTracker.setTarget(target);
		// The cooldown is written on every call, so a reused bean that is given a new target gets
		// 0.2 again.
		beanMotion.setCooldown(0.2f);
	}

}
