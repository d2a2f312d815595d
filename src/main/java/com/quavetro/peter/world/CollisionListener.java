package com.quavetro.peter.world;

import com.quavetro.peter.enemy.GameObject;

/**
 * Callbacks run by World: onCollision once when an entity is added, onCollisionTick on every
 * update.
 */
public interface CollisionListener {

    public void onCollision(World world, GameObject obj);

    public void onCollisionTick(World world, GameObject obj, float deltaTime);

    public void playSound(String sound);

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
