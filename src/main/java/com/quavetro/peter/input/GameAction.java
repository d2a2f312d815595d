package com.quavetro.peter.input;

/**
 * Defines all possible actions in the game.
 */
public enum GameAction {
    /**
     * UP and DOWN come from vertical swipes. SHOOT and PAUSE come from taps, touches and keys.
     */
    UP,
    DOWN,
    LEFT,
    RIGHT,

    SHOOT,

    PAUSE
}
