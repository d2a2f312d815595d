/*
 * Defines a poolable 1 by 1 enemy shot with a TimedRemovalBehavior of 10 and a velocity left at
 * zero by this constructor. reset() restores the 10 lifetime, the alive flag and the timer for
 * pooled capsules.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

public class VectorCapsuleShot extends GameObject implements Pool.Poolable {

    private TimedRemovalBehavior lifetime = new TimedRemovalBehavior(10f);

    public VectorCapsuleShot(float x, float y) {
        super(x, y, 1f, 1f);

        category = EntityType.ENEMYSHOT;

        addListener(new EntityRepelBehavior());
        addListener(new Health(10f, true));
        addListener(new Renderer());
        addListener(lifetime);

        spriteName = "vector-capsule-shot";
    }

    /**
     * Mirrors EnemySimpleShot.reset with 10 in place of 4; velocity is left as it was.
     */
    @Override
    public void reset() {
        lifetime.setTimer(10f);
        alive = true;
        timer = 0f;
    }
}
