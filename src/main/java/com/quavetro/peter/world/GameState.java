/*
 * Top-level phases of the game, from intro to game over.
 */
package com.quavetro.peter.world;

public enum GameState {

    INTRO,
    STARTING,
    PLAYING,
    ENDED,
    GAMEOVER,
    PAUSED,
    VIDEOCONTINUE
}
