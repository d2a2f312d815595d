/*
 * Kinds of entity, with NULL as a constant of its own.
 */
package com.quavetro.peter.world;

public enum EntityType {

    PLAYER,
    ENEMY,
    SHOT,
    ENEMYSHOT,
    BUILDING,
    NULL,
    EXPLOSION
}
