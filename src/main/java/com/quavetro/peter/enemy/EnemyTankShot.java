/*
 * Creates a homing 0.5 by 0.5 enemy shot that starts moving left at 2.5 and up at 10. It carries
 * repel, Homing, health and render listeners, plus a TimedRemovalBehavior of 4.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Homing;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

/**
 * Unlike EnemySimpleShot, there is no reset() to reset its lifetime or alive flag.
 */
public class EnemyTankShot extends GameObject {
    public EnemyTankShot(float x, float y) {
        super(x, y, 0.5f, 0.5f);

        category = EntityType.ENEMYSHOT;

        velocity.x = -2.5f;
        velocity.y = 10;

        addListener(new EntityRepelBehavior());
        addListener(new Homing());
        addListener(new Health(10f, true));
        addListener(new Renderer());
        // The lifetime listener is created inline and not kept, so nothing in this class can rearm
        // it after the object dies.
        addListener(new TimedRemovalBehavior(4f));

        spriteName = "enemy-tank-shot";
    }
}
