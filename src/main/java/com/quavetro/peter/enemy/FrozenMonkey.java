/*
 * Creates a 1.5 by 1.5 monkey counted as a BUILDING rather than an ENEMY, with 1 health, a
 * Movement of 0.4 and a Freeze listener. Its DeathEventBehavior(50) is the largest value passed
 * among these files.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.Freeze;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.world.EntityType;

public class FrozenMonkey extends GameObject {
    public FrozenMonkey(float x, float y) {
        super(x, y, 1.5f, 1.5f);

        category = EntityType.BUILDING;
        spriteName = "frozenmbonkey";

        addListener(new DamageListener(this));
        addListener(new Movement(0.4f));
        addListener(new DeathEventBehavior(50));
        addListener(new Freeze());
        addListener(new RemoveOnDeathBehavior());

        health = 1;
    }
}
