/*
 * Defines a poolable 1.5 by 1.5 explosion, like BigExplosion but with no AreaDamageBehavior and no
 * category. Its reset() rearms the 0.6 lifetime.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.behavior.TimedRemovalBehavior;

public class Explosion extends GameObject implements Pool.Poolable {
    TimedRemovalBehavior lifetime = new TimedRemovalBehavior(0.6f);

    public Explosion(float x, float y) {
        super(x, y, 1.5f, 1.5f);

        spriteName = "explosion";

        addListener(lifetime);
        health = 10f;
    }

    @Override
    public void reset() {
        lifetime.setTimer(0.6f);
        alive = true;
        timer = 0f;
    }
}
