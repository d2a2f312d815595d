/*
 * Spawns entities into a World, reports an emission interval and reclaims finished ones.
 */
package com.quavetro.peter.emitter;

import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.World;

public interface Emitter {
    float getInterval();
    void emit(World world, GameObject emitter, Vector2 target);
    void recycle();
}
