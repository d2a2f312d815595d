/*
 * A bonus with a display label that changes the game world when applied.
 */
package com.quavetro.peter.rewards;

import com.quavetro.peter.world.World;

public interface Reward {
    String getLabel();

    void apply(World world);
}
