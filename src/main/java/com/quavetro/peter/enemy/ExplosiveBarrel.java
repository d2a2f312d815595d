/*
 * Creates a 1 by 1.5 enemy barrel whose Movement is built with 0. It carries DeathEventBehavior(3)
 * and DeathExplosionBehavior ahead of RemoveOnDeathBehavior.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.DeathExplosionBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class ExplosiveBarrel extends GameObject {
    public ExplosiveBarrel(float x, float y) {
        super(x, y, 1f, 1.5f);

        category = EntityType.ENEMY;
        spriteName = "explosive-barrel";

        addListener(new DamageListener(this));
        addListener(new Movement(0f));
        addListener(new DeathEventBehavior(3));
        // Added before RemoveOnDeathBehavior, so each broadcast reaches the explosion listener
        // before the removal listener.
        addListener(new DeathExplosionBehavior());
        addListener(new RemoveOnDeathBehavior());

        health = 10f;
    }
}
