package com.quavetro.peter.world;

import com.quavetro.peter.enemy.GameObject;

/**
 * Callbacks run by World: onAdded once when an entity is added, onTick on every
 * update.
 */
public interface CollisionListener {

    public void onAdded(World world, GameObject obj);

    public void onTick(World world, GameObject obj, float deltaTime);

    public void onMessage(String message);

    /**
     * Types of collisions that can take place.
     */
    enum CollisionType {
        RECEIVE_DAMAGE,
        ENTITY_COLLISION,
        INFLICT_DAMAGE,
        AIRBOMB_COLLISION
    }
}
