/*
 * Builds a 1.75 by 1.5 mount whose only listener follows the given Boat; its 9999999 health and
 * NULL category set it apart from BoatCannon.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.FollowOffsetBehavior;

public class BoatCannonSupport extends GameObject {
    public BoatCannonSupport(float x, float y, Boat b) {
        super(x, y, 1.75f, 1.5f);

        spriteName = "boatcannonsupport";

        addListener(new FollowOffsetBehavior(b));
        health = 9999999f;
    }
}
