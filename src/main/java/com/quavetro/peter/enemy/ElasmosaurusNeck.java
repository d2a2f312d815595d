/*
 * Creates the neck segment as an ENEMY with the same three listeners, in the same order, as
 * ElasmosaurusHead. Its position comes from Elasmosaurus.syncSegments rather than from its own
 * velocity.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.ShotClearBehavior;
import com.quavetro.peter.world.EntityType;

public class ElasmosaurusNeck extends GameObject {
    public ElasmosaurusNeck(float x, float y) {
        // Narrow 0.5 by 8 box. Elasmosaurus.syncSegments places it at body x + 6.75.
        super(x, y, 0.5f , 8f);

        category = EntityType.ENEMY;

        addListener(new EntityRepelBehavior());
        addListener(new Health(10f));
        addListener(new ShotClearBehavior());

        spriteName = "elasmossaurus-neck";

        // Matches the head's 100000 health field.
        health = 100000;
    }
}
