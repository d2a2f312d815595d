// Stand-in for libGDX's AndroidGraphics and its GL view: a plain View that forwards touches/keys and runs create, resize and one render a frame on the main looper.
package com.badlogic.gdx.backends.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Graphics;

@SuppressLint("ViewConstructor")
public class AndroidGraphics extends View implements Graphics, Runnable {
    static final long FRAME_MILLIS = 16;
    private final ApplicationListener listener;
    private final AndroidInput input;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created, running;
    private int width, height;
    private long lastFrame = -1;
    private float deltaTime;

    AndroidGraphics(AndroidApplication app, ApplicationListener listener, AndroidInput input) {
        super(app);
        this.listener = listener;
        this.input = input;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener((view, keyCode, event) -> input.onKey(event));
    }

    public float f() { return deltaTime; }
    public int d() { return width; }
    public int e() { return height; }

    boolean isCreated() { return created; }

    void start() {
        if (running) return;
        running = true;
        lastFrame = -1;
        handler.post(this);
    }

    void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        deltaTime = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        if (!created) {
            if (width == 0 || height == 0) {
                width = getResources().getDisplayMetrics().widthPixels;
                height = getResources().getDisplayMetrics().heightPixels;
            }
            listener.a();
            created = true;
            listener.a(width, height);
        }
        input.processEvents();
        listener.b();
        if (running) handler.postAtTime(this, now + FRAME_MILLIS);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0 || (w == width && h == height)) return;
        width = w;
        height = h;
        if (created) listener.a(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) { return input.onTouch(event); }
}
