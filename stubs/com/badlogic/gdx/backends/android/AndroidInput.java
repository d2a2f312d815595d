// Stand-in for libGDX's AndroidInput: touch and key state updated at once, events queued and handed to the input processor at the start of each frame; no sensors.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.AbstractInput;
import com.badlogic.gdx.InputEventQueue;
import com.badlogic.gdx.InputProcessor;

/**
 * Sensor, vibration, keyboard and cursor methods here return 0 or do nothing, unlike libGDX's
 * AndroidInput, which reads the accelerometer and gyroscope and drives the vibrator.
 */
public class AndroidInput extends AbstractInput {
    private static final int NUM_TOUCHES = 20;
    private final int[] touchX = new int[NUM_TOUCHES], touchY = new int[NUM_TOUCHES], deltaX = new int[NUM_TOUCHES],
        deltaY = new int[NUM_TOUCHES], realId = new int[NUM_TOUCHES];
    private final boolean[] touched = new boolean[NUM_TOUCHES];
    private final InputEventQueue queue = new InputEventQueue();
    private InputProcessor processor;
    private boolean justTouched;

    public AndroidInput() { java.util.Arrays.fill(realId, -1); }

    /** Hands the queued events to the current input processor. */
    void processEvents() {
        justTouched = false;
        queue.drain(processor);
    }

    private void touch(int action, int x, int y, int pointer, long time) {
        deltaX[pointer] = action == MotionEvent.ACTION_DOWN ? 0 : x - touchX[pointer];
        deltaY[pointer] = action == MotionEvent.ACTION_DOWN ? 0 : y - touchY[pointer];
        touchX[pointer] = x;
        touchY[pointer] = y;
        touched[pointer] = action != MotionEvent.ACTION_UP;
        if (action == MotionEvent.ACTION_DOWN) {
            justTouched = true;
            queue.touchDown(x, y, pointer, 0, time);
        } else if (action == MotionEvent.ACTION_UP) {
            queue.touchUp(x, y, pointer, 0, time);
        } else {
            queue.touchDragged(x, y, pointer, time);
        }
    }

    boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked(), index = event.getActionIndex();
        long time = SystemClock.uptimeMillis() * 1000000L;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int slot = slot(-1);
                if (slot < 0) break;
                realId[slot] = event.getPointerId(index);
                touch(MotionEvent.ACTION_DOWN, (int) event.getX(index), (int) event.getY(index), slot, time);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                int slot = slot(event.getPointerId(index));
                if (slot < 0) break;
                realId[slot] = -1;
                touch(MotionEvent.ACTION_UP, (int) event.getX(index), (int) event.getY(index), slot, time);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                for (int slot = 0; slot < NUM_TOUCHES; slot++) {
                    if (realId[slot] == -1) continue;
                    realId[slot] = -1;
                    touch(MotionEvent.ACTION_UP, touchX[slot], touchY[slot], slot, time);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int slot = slot(event.getPointerId(i));
                    if (slot >= 0) touch(MotionEvent.ACTION_MOVE, (int) event.getX(i), (int) event.getY(i), slot, time);
                }
                break;
        }
        return true;
    }

    /** A key press or release; returns whether the key is consumed (a caught key). */
    boolean onKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN && event.getAction() != KeyEvent.ACTION_UP) return false;
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        int keyCode = event.getKeyCode();
        long time = SystemClock.uptimeMillis() * 1000000L;
        if (keyCode >= 0 && keyCode < pressedKeys.length && pressedKeys[keyCode] != down) {
            pressedKeys[keyCode] = down;
            pressedKeyCount += down ? 1 : -1;
        }
        if (down) {
            queue.keyDown(keyCode, time);
        } else {
            queue.keyUp(keyCode, time);
            queue.keyTyped((char) event.getUnicodeChar(), time);
        }
        return isCatchKey(keyCode);
    }

    private int slot(int pointerId) {
        for (int slot = 0; slot < NUM_TOUCHES; slot++) if (realId[slot] == pointerId) return slot;
        return -1;
    }

    public float getAccelerometerX() { return 0; }
    public float getAccelerometerY() { return 0; }
    public float getAccelerometerZ() { return 0; }
    public float getGyroscopeX() { return 0; }
    public float getGyroscopeY() { return 0; }
    public float getGyroscopeZ() { return 0; }
    public int getMaxPointers() { return NUM_TOUCHES; }
    public int getX() { return touchX[0]; }
    public int getX(int pointer) { return touchX[pointer]; }
    public int getDeltaX() { return deltaX[0]; }
    public int getDeltaX(int pointer) { return deltaX[pointer]; }
    public int getY() { return touchY[0]; }
    public int getY(int pointer) { return touchY[pointer]; }
    public int getDeltaY() { return deltaY[0]; }
    public int getDeltaY(int pointer) { return deltaY[pointer]; }
    public boolean isTouched() { for (boolean t : touched) if (t) return true; return false; }
    public boolean justTouched() { return justTouched; }
    public boolean isTouched(int pointer) { return touched[pointer]; }
    public float getPressure() { return getPressure(0); }
    /**
     * Pressure is 1 while touched and 0 otherwise, not the screen's measured pressure as in
     * libGDX.
     */
    public float getPressure(int pointer) { return touched[pointer] ? 1 : 0; }
    public boolean isButtonPressed(int button) { return button == Buttons.LEFT && isTouched(); }
    public boolean isButtonJustPressed(int button) { return button == Buttons.LEFT && justTouched; }
    /**
     * The listener is cancelled at once; libGDX shows a text-input dialog and passes the entered
     * text to the listener.
     */
    public void getTextInput(TextInputListener listener, String title, String text, String hint) { listener.canceled(); }
    public void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) { listener.canceled(); }
    public void setOnscreenKeyboardVisible(boolean visible) { }
    public void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) { }
    public void vibrate(int milliseconds) { }
    public void vibrate(long[] pattern, int repeat) { }
    public void cancelVibrate() { }
    public float getAzimuth() { return 0; }
    public float getPitch() { return 0; }
    public float getRoll() { return 0; }
    public void getRotationMatrix(float[] matrix) { }
    public long getCurrentEventTime() { return queue.getCurrentEventTime(); }
    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    public InputProcessor getInputProcessor() { return processor; }
    /**
     * Only the multitouch screen is reported; libGDX also checks the device for its other
     * peripherals.
     */
    public boolean isPeripheralAvailable(Peripheral peripheral) { return peripheral == Peripheral.MultitouchScreen; }
    /**
     * Fixed at 0 here, and orientation at portrait, where libGDX reads them from the display.
     */
    public int getRotation() { return 0; }
    public Orientation getNativeOrientation() { return Orientation.Portrait; }
    public void setCursorCatched(boolean catched) { }
    public boolean isCursorCatched() { return false; }
    public void setCursorPosition(int x, int y) { }
}
