/*
 * States of the player, from idle through hurt to dead.
 */
package com.quavetro.peter.world;

public enum PlayerState {

    IDLE,
    HURT,
    ATTACKING,
    DYING,
    DEAD
}
