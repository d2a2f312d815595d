/*
 * Keeps the set of game actions active for the current frame, refilled from a single InputListener
 * on each update and read through isPressed. One shared instance is created lazily by getInstance.
 * Single actions can be masked with disable and enable, and setEnabled(false) stops collection
 * altogether.
 */
package com.quavetro.peter.input;

import java.util.HashSet;
import java.util.Set;

/**
 * Main input API
 */
public class InputManager {
    private static InputManager instance;
    private final Set<GameAction> pendingActions = new HashSet<GameAction>(), previousActions = new HashSet<GameAction>();
    private final Set<GameAction> disabledActions = new HashSet<GameAction>();
    private boolean enabled = true, trackPrevious = false;
    private InputListener listener;

    private InputManager() {
    }

    public static InputManager getInstance() {
        if (instance == null) {
            instance = new InputManager();
        }
        return instance;
    }

    /**
     * Clears the set on every call, so an action the listener reports once reads as pressed only
     * until the next update. A listener must be set before update runs while enabled.
     */
    public void update(float deltaTime) {
        if (trackPrevious) {
            previousActions.clear();
            previousActions.addAll(pendingActions);
        }

        pendingActions.clear();
        if (enabled) {
            listener.collectActions(pendingActions);
        }
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
        // onAttach runs right after the field is assigned, so the listener is already in place
        // when its own setup runs.
        listener.onAttach();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPressed(GameAction action) {
        // A disabled action reads false even when collected, and stays masked across updates until
        // enable removes it.
        if (disabledActions.contains(action)) {
            return false;
        }
        return pendingActions.contains(action);
    }

    public void disable(GameAction action) {
        disabledActions.add(action);
    }

    public void enable(GameAction action) {
        disabledActions.remove(action);
    }
}
