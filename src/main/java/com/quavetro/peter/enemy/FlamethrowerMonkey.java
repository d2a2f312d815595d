/*
 * Creates a 1.5 by 1.5 enemy that faces the given Direction and starts IDLE and grounded. It
 * carries damage, health, movement, death-event, removal and state-change listeners, plus a Drift
 * of -3, 0.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Drift;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.StateChangeBehavior;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

public class FlamethrowerMonkey extends GameObject {
    public FlamethrowerMonkey(float x, float y, Direction d) {
        super(x, y, 1.5f, 1.5f);
        facing = d;

        category = EntityType.ENEMY;
        state = PlayerState.IDLE;

        spriteName = "flamethrower-monkey";
        // An ENEMY that still sets grounded to true.
        grounded = true;

        addListener(new DamageListener(this));
        addListener(new Health(10f));
        addListener(new Movement());
        // DeathEventBehavior gets 12 here, compared with 15 on BoatCannon and 3 on
        // ExplosiveBarrel.
        addListener(new DeathEventBehavior(12));
        addListener(new RemoveOnDeathBehavior());
        addListener(new StateChangeBehavior());
        addListener(new Drift(-3, 0));

        // The health field is 10, the same value passed to the Health listener.
        health = 10;
    }
}
