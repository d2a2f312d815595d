// Stand-in for libGDX's GestureDetector: real tap, pan/panStop, fling, long press (checked on drag/up) and two-finger pinch from touch events.
package com.badlogic.gdx.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class GestureDetector implements com.badlogic.gdx.l {
    private final GestureListener listener;
    private final float tapSquareSize = 20, longPressSeconds = 1.1f;
    private final long tapCountInterval = 400000000L;
    private boolean inTapSquare, pinching, panning, longPressFired, secondDown;
    private float tapSquareCenterX, tapSquareCenterY, lastTapX, lastTapY;
    private int tapCount, lastTapButton = -1, lastTapPointer = -1;
    private long touchDownTime, lastTapTime;
    private final Vector2 pointer1 = new Vector2(), pointer2 = new Vector2(), initialPointer1 = new Vector2(), initialPointer2 = new Vector2();
    private float lastX, lastY, deltaX, deltaY;
    private long lastTime;
    private final float[] meanX = new float[10], meanY = new float[10];
    private final long[] meanTime = new long[10];
    private int numSamples;

    public GestureDetector(GestureListener listener) { this.listener = listener; }

    private static long now() { return Gdx.input != null ? Gdx.input.getCurrentEventTime() : System.nanoTime(); }

    private boolean isWithinTapSquare(float x, float y, float centerX, float centerY) {
        return Math.abs(x - centerX) < tapSquareSize && Math.abs(y - centerY) < tapSquareSize;
    }

    private void checkLongPress() {
        if (inTapSquare && !pinching && !longPressFired && now() - touchDownTime > (long) (longPressSeconds * 1e9f))
            longPressFired = listener.a(pointer1.x, pointer1.y);
    }

    private void start(float x, float y, long time) {
        lastX = x; lastY = y; deltaX = 0; deltaY = 0; numSamples = 0; lastTime = time;
    }

    private void track(float x, float y, long time) {
        deltaX = x - lastX; deltaY = y - lastY; lastX = x; lastY = y;
        int index = numSamples++ % meanX.length;
        meanX[index] = deltaX; meanY[index] = deltaY; meanTime[index] = time - lastTime;
        lastTime = time;
    }

    private float velocity(float[] deltas) {
        int n = Math.min(numSamples, deltas.length);
        float sum = 0; long time = 0;
        for (int i = 0; i < n; i++) { sum += deltas[i]; time += meanTime[i]; }
        return time == 0 ? 0 : sum / (time / 1e9f);
    }

    private boolean touchDown(float x, float y, int pointer, int button) {
        if (pointer > 1) return false;
        if (pointer == 0) {
            pointer1.set(x, y);
            touchDownTime = now();
            start(x, y, touchDownTime);
            if (secondDown) {
                inTapSquare = false; pinching = true;
                initialPointer1.set(pointer1); initialPointer2.set(pointer2);
            } else {
                inTapSquare = true; pinching = false; longPressFired = false;
                tapSquareCenterX = x; tapSquareCenterY = y;
            }
        } else {
            secondDown = true;
            pointer2.set(x, y);
            inTapSquare = false; pinching = true;
            initialPointer1.set(pointer1); initialPointer2.set(pointer2);
        }
        return listener.a(x, y, pointer, button);
    }

    private boolean touchDragged(float x, float y, int pointer) {
        if (pointer > 1) return false;
        checkLongPress();
        if (longPressFired) return false;
        if (pointer == 0) pointer1.set(x, y); else pointer2.set(x, y);
        if (pinching) {
            boolean result = listener.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
            return listener.b(dst(initialPointer1, initialPointer2), dst(pointer1, pointer2)) || result;
        }
        track(x, y, now());
        if (inTapSquare && !isWithinTapSquare(x, y, tapSquareCenterX, tapSquareCenterY)) inTapSquare = false;
        if (!inTapSquare) {
            panning = true;
            return listener.pan(x, y, deltaX, deltaY);
        }
        return false;
    }

    private boolean touchUp(float x, float y, int pointer, int button) {
        if (pointer > 1) return false;
        if (pointer == 1) secondDown = false;
        checkLongPress();
        if (inTapSquare && !isWithinTapSquare(x, y, tapSquareCenterX, tapSquareCenterY)) inTapSquare = false;
        boolean wasPanning = panning;
        panning = false;
        if (longPressFired) return false;
        long time = now();
        if (inTapSquare) {
            if (lastTapButton != button || lastTapPointer != pointer || time - lastTapTime > tapCountInterval
                    || !isWithinTapSquare(x, y, lastTapX, lastTapY)) tapCount = 0;
            tapCount++;
            lastTapTime = time; lastTapX = x; lastTapY = y; lastTapButton = button; lastTapPointer = pointer;
            touchDownTime = 0;
            return listener.b(x, y, tapCount, button);
        }
        if (pinching) {
            pinching = false;
            listener.pinchStop();
            panning = true;
            if (pointer == 0) start(pointer2.x, pointer2.y, time); else start(pointer1.x, pointer1.y, time);
            return false;
        }
        boolean handled = false;
        if (wasPanning && !panning) handled = listener.c(x, y, pointer, button);
        track(x, y, time);
        handled = listener.fling(velocity(meanX), velocity(meanY), button) || handled;
        touchDownTime = 0;
        return handled;
    }

    private static float dst(Vector2 a, Vector2 b) { return (float) Math.hypot(a.x - b.x, a.y - b.y); }

    public boolean a(int keycode) { return false; }
    public boolean b(int keycode) { return false; }
    public boolean a(char character) { return false; }
    public boolean a(int x, int y, int pointer, int button) { return touchDown(x, y, pointer, button); }
    public boolean b(int x, int y, int pointer, int button) { return touchUp(x, y, pointer, button); }
    public boolean a(int x, int y, int pointer) { return touchDragged(x, y, pointer); }
    public boolean a(int x, int y) { return false; }
    public boolean c(int amount) { return false; }

    /** GestureListener: touchDown a, tap b, longPress a(x,y), fling, pan, panStop c, zoom b(d,d), pinch, pinchStop. */
    public interface GestureListener {
        default boolean a(float x, float y, int pointer, int button) { return false; }
        default boolean b(float x, float y, int count, int button) { return false; }
        default boolean a(float x, float y) { return false; }
        default boolean fling(float velocityX, float velocityY, int button) { return false; }
        default boolean pan(float x, float y, float deltaX, float deltaY) { return false; }
        default boolean c(float x, float y, int pointer, int button) { return false; }
        default boolean b(float initialDistance, float distance) { return false; }
        default boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return false; }
        default void pinchStop() { }
    }
}
