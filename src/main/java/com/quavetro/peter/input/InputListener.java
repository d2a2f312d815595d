package com.quavetro.peter.input;

import java.util.Set;

/**
 * InputManager clears the set before each collectActions call, so implementations only add to it.
 */
public interface InputListener {
    /**
     * Called when the listener is attached to the input manager.
     */
    void onAttach();

    /**
     * Adds the currently active actions to the given set.
     *
     * @param actions Set to fill.
     */
    void collectActions(Set<GameAction> actions);
}
