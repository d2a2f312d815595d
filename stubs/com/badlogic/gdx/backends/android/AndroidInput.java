// Stand-in for libGDX's AndroidInput: touch/key state updated at once, events queued and handed to the input processor at the start of each frame.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.l;
import java.util.ArrayList;
import java.util.List;

public class AndroidInput implements Input {
    static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4, KEY_TYPED = 5;
    private static final int NUM_TOUCHES = 20;
    private final int[] touchX = new int[NUM_TOUCHES], touchY = new int[NUM_TOUCHES], realId = new int[NUM_TOUCHES];
    private final boolean[] touched = new boolean[NUM_TOUCHES], keys = new boolean[256];
    private final List<long[]> events = new ArrayList<>();
    private boolean catchBack;
    private l processor;
    private long currentEventTime;

    public AndroidInput() { java.util.Arrays.fill(realId, -1); }

    public void a(boolean catchBack) { this.catchBack = catchBack; }
    public boolean c() { for (boolean t : touched) if (t) return true; return false; }
    public int a() { return touchX[0]; }
    public int b() { return touchY[0]; }
    public void a(l processor) { this.processor = processor; }
    public void setInputProcessor(l processor) { this.processor = processor; }
    public boolean b(int key) { return key >= 0 && key < keys.length && keys[key]; }
    public long getCurrentEventTime() { return currentEventTime; }

    /** A touch on pointer slot {@code pointer} at pixel (x, y), y down; time in nanoseconds. */
    public void touch(int type, int x, int y, int pointer, long time) {
        touchX[pointer] = x;
        touchY[pointer] = y;
        touched[pointer] = type != TOUCH_UP;
        events.add(new long[] {type, x, y, pointer, time});
    }

    /** A key press or release; returns whether the key is consumed (back, when caught). */
    public boolean key(boolean down, int keyCode, char character, long time) {
        if (keyCode >= 0 && keyCode < keys.length) keys[keyCode] = down;
        events.add(new long[] {down ? KEY_DOWN : KEY_UP, keyCode, 0, 0, time});
        if (!down) events.add(new long[] {KEY_TYPED, character, 0, 0, time});
        return catchBack && keyCode == Keys.BACK;
    }

    /** Hands the queued events to the current input processor. */
    public void processEvents() {
        l p = processor;
        List<long[]> pending = new ArrayList<>(events);
        events.clear();
        for (long[] ev : pending) {
            currentEventTime = ev[4];
            if (p == null) continue;
            int x = (int) ev[1], y = (int) ev[2], pointer = (int) ev[3];
            switch ((int) ev[0]) {
                case TOUCH_DOWN: p.a(x, y, pointer, 0); break;
                case TOUCH_UP: p.b(x, y, pointer, 0); break;
                case TOUCH_DRAGGED: p.a(x, y, pointer); break;
                case KEY_DOWN: p.a(x); break;
                case KEY_UP: p.b(x); break;
                case KEY_TYPED: p.a((char) x); break;
            }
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
                touch(TOUCH_DOWN, (int) event.getX(index), (int) event.getY(index), slot, time);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                int slot = slot(event.getPointerId(index));
                if (slot < 0) break;
                realId[slot] = -1;
                touch(TOUCH_UP, (int) event.getX(index), (int) event.getY(index), slot, time);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                for (int slot = 0; slot < NUM_TOUCHES; slot++) {
                    if (realId[slot] == -1) continue;
                    realId[slot] = -1;
                    touch(TOUCH_UP, touchX[slot], touchY[slot], slot, time);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int slot = slot(event.getPointerId(i));
                    if (slot >= 0) touch(TOUCH_DRAGGED, (int) event.getX(i), (int) event.getY(i), slot, time);
                }
                break;
        }
        return true;
    }

    boolean onKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN && event.getAction() != KeyEvent.ACTION_UP) return false;
        return key(event.getAction() == KeyEvent.ACTION_DOWN, event.getKeyCode(), (char) event.getUnicodeChar(), SystemClock.uptimeMillis() * 1000000L);
    }

    private int slot(int pointerId) {
        for (int slot = 0; slot < NUM_TOUCHES; slot++) if (realId[slot] == pointerId) return slot;
        return -1;
    }
}
