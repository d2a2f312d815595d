/*
 * Defines a poolable 3 by 1.5 enemy flame whose owner is attached to a TargetWatcher through
 * setOwner. The lifetime and the watcher are both fields, so reset() can rearm the first and clear
 * the second when the pool reuses the flame.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.ShotClearBehavior;
import com.quavetro.peter.behavior.TargetWatcher;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

public class FlamethrowerFlame extends GameObject implements Pool.Poolable {

    TimedRemovalBehavior lifetime = new TimedRemovalBehavior(2f);

    TargetWatcher ownerWatcher = new TargetWatcher();

    public FlamethrowerFlame(float x, float y) {
        super(x, y, 3f, 1.5f);

        category = EntityType.ENEMYSHOT;

        addListener(new EntityRepelBehavior());
        addListener( new com.quavetro.peter.behavior.Health(10f, false));
        addListener( new ShotClearBehavior());
        addListener(lifetime);
        addListener(ownerWatcher);

        spriteName = "flamethrower-flame";
    }

    @Override
    public void reset() {
        // Resets to 1.5 while the constructor uses 2, so a reused flame gets a shorter lifetime
        // than a new one.
        lifetime.setTimer(1.5f);
        alive = true;
        timer = 0f;
        // Clears ownerWatcher so a reused flame drops its previous target.
        ownerWatcher.setTarget(null);
    }

    /**
     * Must be called after each obtain from the pool, because reset() has set the target to null.
     */
    public void setOwner(GameObject owner){
        ownerWatcher.setTarget(owner);
    }

}
