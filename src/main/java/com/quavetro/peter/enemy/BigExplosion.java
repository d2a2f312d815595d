/*
 * Defines a poolable 5 by 5 explosion whose lifetime and debris listeners are kept in fields, so
 * reset() can rearm them when the pool reuses the object.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.behavior.AreaDamageBehavior;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

public class BigExplosion extends GameObject implements Pool.Poolable
{
    TimedRemovalBehavior lifetime = new TimedRemovalBehavior(0.6f);
    AreaDamageBehavior debris = new AreaDamageBehavior(20f);

    public BigExplosion(float x, float y) {
        super(x, y, 5f, 5f);

        category = EntityType.EXPLOSION;
        spriteName = "big-explosion";

        addListener(lifetime);
        addListener(debris);
        health = 10f;
    }

    @Override
    public void reset() {
        // Restores the same 0.6 timer the constructor set and turns debris back on. Without
        // setting alive here, a reused explosion would keep the false value from its last use.
        lifetime.setTimer(0.6f);
        alive = true;
        timer = 0f;
        debris.setActive(true);
    }
}
