// Stand-in for libGDX's AndroidGraphics and its GL view: a plain View that forwards touches/keys, and create, resize and one render a frame run on the main looper with an inert GL.
package com.badlogic.gdx.backends.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.AbstractGraphics;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.GLVersion;

public class AndroidGraphics extends AbstractGraphics implements Runnable {
    static final long FRAME_MILLIS = 16;
    final View view;
    private final ApplicationListener listener;
    private final AndroidInput input;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DisplayMetrics metrics;
    private GL20 gl;
    private boolean created, running;
    private int width, height;
    private long lastFrame = -1, frameId;
    private float deltaTime;

    @SuppressLint("ClickableViewAccessibility")
    AndroidGraphics(AndroidApplication app, ApplicationListener listener, AndroidInput input, GL20 gl) {
        this.listener = listener;
        this.input = input;
        this.gl = gl;
        this.metrics = app.getResources().getDisplayMetrics();
        view = new View(app) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                sizeChanged(w, h);
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                requestFocus();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) { return input.onTouch(event); }
        };
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((v, keyCode, event) -> input.onKey(event));
    }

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
        // Frames run on the main looper every 16 ms instead of on the real GL render thread; the
        // first frame has delta 0 and calls create lazily, with display metrics as the size when
        // the view has no size yet.
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        deltaTime = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        if (!created) {
            if (width == 0 || height == 0) {
                width = metrics.widthPixels;
                height = metrics.heightPixels;
            }
            listener.create();
            created = true;
            listener.resize(width, height);
        }
        input.processEvents();
        listener.render();
        frameId++;
        if (running) handler.postAtTime(this, now + FRAME_MILLIS);
    }

    private void sizeChanged(int w, int h) {
        if (w == 0 || h == 0 || (w == width && h == height)) return;
        width = w;
        height = h;
        if (created) listener.resize(w, h);
    }

    public boolean isGL30Available() { return false; }
    public GL20 getGL20() { return gl; }
    public GL30 getGL30() { return null; }
    public void setGL20(GL20 gl20) { gl = gl20; }
    public void setGL30(GL30 gl30) { }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getBackBufferWidth() { return width; }
    public int getBackBufferHeight() { return height; }
    /**
     * Insets are always 0 here, where the real class reads the display cutout.
     */
    public int getSafeInsetLeft() { return 0; }
    public int getSafeInsetTop() { return 0; }
    public int getSafeInsetBottom() { return 0; }
    public int getSafeInsetRight() { return 0; }
    public long getFrameId() { return frameId; }
    public float getDeltaTime() { return deltaTime; }
    /**
     * Fixed at 62 (1000 / 16 in integer division), where the real class counts the frames it
     * renders.
     */
    public int getFramesPerSecond() { return (int) (1000 / FRAME_MILLIS); }
    public GraphicsType getType() { return GraphicsType.AndroidGL; }
    public GLVersion getGLVersion() { return new GLVersion(Application.ApplicationType.Android, "OpenGL ES 2.0", "", ""); }
    public float getPpiX() { return metrics.xdpi; }
    public float getPpiY() { return metrics.ydpi; }
    public float getPpcX() { return metrics.xdpi / 2.54f; }
    public float getPpcY() { return metrics.ydpi / 2.54f; }
    public float getDensity() { return metrics.density; }
    public boolean supportsDisplayModeChange() { return false; }
    public Monitor getPrimaryMonitor() { return null; }
    public Monitor getMonitor() { return null; }
    public Monitor[] getMonitors() { return new Monitor[0]; }
    public DisplayMode[] getDisplayModes() { return new DisplayMode[0]; }
    public DisplayMode[] getDisplayModes(Monitor monitor) { return new DisplayMode[0]; }
    public DisplayMode getDisplayMode() { return null; }
    public DisplayMode getDisplayMode(Monitor monitor) { return null; }
    public boolean setFullscreenMode(DisplayMode displayMode) { return false; }
    public boolean setWindowedMode(int width, int height) { return false; }
    public void setTitle(String title) { }
    public void setUndecorated(boolean undecorated) { }
    public void setResizable(boolean resizable) { }
    public void setVSync(boolean vsync) { }
    public void setForegroundFPS(int fps) { }
    public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
    /**
     * Always false, where the real class checks the GL extension string.
     */
    public boolean supportsExtension(String extension) { return false; }
    /**
     * Ignored: rendering here is always continuous, unlike the real class, which can switch to
     * on-demand rendering.
     */
    public void setContinuousRendering(boolean isContinuous) { }
    public boolean isContinuousRendering() { return true; }
    public void requestRendering() { }
    public boolean isFullscreen() { return true; }
    public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot) { return null; }
    public void setCursor(Cursor cursor) { }
    public void setSystemCursor(Cursor.SystemCursor systemCursor) { }
}
