/*
 * Creates the 4.75 by 1.75 head segment as an ENEMY with repel, health and shot-clearing
 * listeners. Elasmosaurus.syncSegments moves its bounds to body y + 8.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.ShotClearBehavior;
import com.quavetro.peter.world.EntityType;

public class ElasmosaurusHead extends GameObject {
    public ElasmosaurusHead(float x, float y) {
        super(x, y, 4.75f, 1.75f);

        category = EntityType.ENEMY;

        addListener(new EntityRepelBehavior());
        addListener(new Health(10f));
        addListener(new ShotClearBehavior());

        spriteName = "elasmossaurus-head";
        // The health field is 100000, while the Health listener was built with 10.
        health = 100000;
    }
}
