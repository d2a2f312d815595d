/*
 * Turns touch, gesture and key events into GameActions for InputManager, receiving events through
 * both the InputProcessor and GestureListener interfaces. One-shot actions (SHOOT, PAUSE) queue in
 * pendingActions until collectActions drains them. A vertical pan sets the up/down flags, which
 * are reported on each collect while the screen stays touched. Screen coordinates are unprojected
 * through the viewport before any position test.
 */
package com.quavetro.peter.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.HashSet;
import java.util.Set;

public class TouchInputHandler implements GestureListener, InputProcessor, InputListener {
    private static final Logger log = new Logger(TouchInputHandler.class.getName(), Logger.DEBUG);
    private final Viewport viewport;
    /**
     * One-shot actions wait here until the next collectActions; as a set, two taps before one
     * collect still yield a single SHOOT.
     */
    private final Set<GameAction> pendingActions = new HashSet<GameAction>();
    /**
     * Scratch vector reused by pan and tap so each event does not allocate.
     */
    private final Vector3 touchPosition = new Vector3();
    /**
     * Compared with touch positions after viewport.unproject, so it uses the same units as those.
     */
    private final Rectangle pauseButtonBounds = new Rectangle(0, 536, 64, 64);
    /**
     * Compared with the absolute deltaY that pan receives.
     */
    private final float swipeThreshold = 4.0f;
    private final Vector3 firstDownPosition = new Vector3(), secondDownPosition = new Vector3(),
            firstUpPosition = new Vector3(),secondUpPosition = new Vector3();
    /**
     * Both start true. The first collectActions while Gdx.input.isTouched() holds reports UP and
     * DOWN together.
     */
    private boolean upPending = true, downPending = true;

    /**
     * tapRadius uses unprojected units, since both press and release positions go through
     * viewport.unproject; tapTimeoutMs is the longest press-to-release gap counted as a tap.
     */
    private float tapRadius = 10.0f;
    private long tapTimeoutMs = 500, firstDownTime = 0, secondDownTime = 0;

    public TouchInputHandler(Viewport viewport) {
        this.viewport = viewport;
    }

    /**
     * Stores where and when pointer 0 went down, for checkFirstUp to compare against.
     */
    private void recordFirstDown(int x, int y) {
        firstDownPosition.set(x, y, 0);
        viewport.unproject(firstDownPosition);
        firstDownTime = System.currentTimeMillis();
    }

    private void recordSecondDown(int x, int y) {
        secondDownPosition.set(x, y, 0);
        viewport.unproject(secondDownPosition);
        secondDownTime = System.currentTimeMillis();
    }

    private void checkFirstUp(int x, int y) {
        long duration = System.currentTimeMillis() - firstDownTime;
        if (duration < tapTimeoutMs) {
            firstUpPosition.set(x, y, 0);
            viewport.unproject(firstUpPosition);
            if (firstUpPosition.dst(firstDownPosition) < tapRadius) {
                // a tap with the first pointer triggers nothing
            }
        }
    }

    /**
     * Queues SHOOT for a quick second-finger tap: pressed at (100, 100) and released 200 ms later
     * at (106, 104) gives a distance of about 7.2, under 10, so SHOOT is added.
     */
    private void checkSecondUp(int x, int y) {
        long duration = System.currentTimeMillis() - secondDownTime;
        if (duration < tapTimeoutMs) {
            secondUpPosition.set(x, y, 0);
            viewport.unproject(secondUpPosition);
            if (secondUpPosition.dst(secondDownPosition) < tapRadius) {
                pendingActions.add(GameAction.SHOOT);
            }
        }
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void collectActions(Set<GameAction> actions) {
        // Copies the queued actions before the clear below, so each one-shot action reaches
        // exactly one collect.
        actions.addAll(pendingActions);

        // When Gdx.input.isTouched() is false, both flags are cleared and stay off until the next
        // swipe.
        if (!Gdx.input.isTouched()) {
            upPending = false;
            downPending = false;
        } else {
            if (upPending) actions.add(GameAction.UP);
            if (downPending) actions.add(GameAction.DOWN);
        }

        pendingActions.clear();
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        touchPosition.set(x, y, 0);
        viewport.unproject(touchPosition);

        // A deltaY of magnitude 4 or less leaves the flags unchanged. A negative deltaY means UP, a
        // positive one means DOWN.
        if (Math.abs(deltaY) > swipeThreshold) {
            if (deltaY < 0) {
                // The flags are exclusive: the latest swipe past the threshold decides the
                // direction, which is then reported until the finger lifts.
                upPending = true;
                downPending = false;
            } else {
                upPending = false;
                downPending = true;
            }
        }
        // Returns true, marking the pan as handled.
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Only BACK and ESCAPE queue PAUSE and return true; any other key returns false.
        boolean handled = false;
        switch (keyCode) {
            // back and escape keys
            case Input.Keys.BACK:
            case Input.Keys.ESCAPE:
                pendingActions.add(GameAction.PAUSE);
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Pointer 0 is the first finger and pointer 1 the second; higher pointers are ignored, and
        // false is returned so the event is not marked handled.
        if (pointer == 0) {
            recordFirstDown(x, y);
        }
        if (pointer == 1) recordSecondDown(x, y);
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        touchPosition.set(x, y, 0);
        viewport.unproject(touchPosition);

        // A tap inside the 64-by-64 pause box at (0, 536) only pauses and never shoots; any tap
        // elsewhere queues SHOOT.
        if (pauseButtonBounds.contains(touchPosition.x, touchPosition.y)) {
            pendingActions.add(GameAction.PAUSE);
        } else {
            pendingActions.add(GameAction.SHOOT);
        }
        return true;
    }

    @Override
    public boolean keyUp(int keyCode) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Each release is checked against the press record of the same pointer index.
        if (pointer == 0) {
            checkFirstUp(x, y);
        }
        if (pointer == 1) {
            checkSecondUp(x, y);
        }
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
