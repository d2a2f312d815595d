/*
 * Creates a 1.75 by 1.5 enemy gun mounted on a Boat. The boat is passed to FollowOffsetBehavior,
 * and seven more listeners are attached before it, so it receives each broadcast last.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Aim;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.DeathEventBehavior;
import com.quavetro.peter.behavior.FollowOffsetBehavior;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.PeriodicSpawnBehavior;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.ShotCooldownBehavior;
import com.quavetro.peter.world.EntityType;

public class BoatCannon extends GameObject {
    public BoatCannon(float x, float y, Boat b) {
        super(x, y, 1.75f, 1.5f);

        category = EntityType.ENEMY;
        spriteName = "boatcannon";

        // DamageListener and ShotCooldownBehavior both receive this cannon itself.
        addListener(new DamageListener(this));
        addListener(new ShotCooldownBehavior(this));
        addListener(new Movement());
        addListener(new DeathEventBehavior(15));
        addListener(new Aim());
        addListener(new RemoveOnDeathBehavior());
        addListener(new PeriodicSpawnBehavior(0, 1.0f));
        addListener(new FollowOffsetBehavior(b));

        // 30 health, three times the 10 given to Asteroid and ExplosiveBarrel.
        health = 30f;
    }
}
