/*
 * Builds a thin object, 0.1 wide and 25 tall, with a StretchBehavior; it keeps the default NULL
 * category and 100 health.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.StretchBehavior;

public class BigWhiteExplosion extends GameObject {
    public BigWhiteExplosion(float x, float y) {
        super(x, y, 0.1f, 25f);

        addListener(new StretchBehavior());

        spriteName = "bigwhiteexplosion";
    }
}
