// Stand-in for libGDX's AndroidApplication: an Activity that installs the Gdx services with an inert GL, runs the listener with its lifecycle and logs to android.util.Log.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AndroidApplication extends Activity implements Application, Audio {
    static {
        GdxNativesLoader.load();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidFiles files;
    private ApplicationLogger logger;
    private int logLevel = LOG_INFO;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        input = new AndroidInput();
        graphics = new AndroidGraphics(this, listener, input, inertGL());
        files = new AndroidFiles(this);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.audio = this;
        Gdx.gl = Gdx.gl20 = graphics.getGL20();
        Gdx.gl30 = null;
        return graphics.view;
    }

    /** A GL that draws nothing: shaders compile and link, and every object it makes gets a fresh id. */
    private static GL20 inertGL() {
        AtomicInteger ids = new AtomicInteger();
        // In this stub GL never draws, unlike libGDX's real backend: shader and program status
        // queries report 1 so compiles and links pass, glCreate and glGen calls return 1, 2, 3
        // from one counter, and every other call returns 0, 0f, false, "" or null.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) ((IntBuffer) args[2]).put(0, 1);
            if (name.startsWith("glCreate") || name.startsWith("glGen")) return ids.incrementAndGet();
            Class<?> type = method.getReturnType();
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (type == boolean.class) return false;
            return type == String.class ? "" : null;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (graphics == null) return;
        if (graphics.isCreated()) {
            for (LifecycleListener l : lifecycleListeners()) l.resume();
            listener.resume();
        }
        graphics.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (graphics == null) return;
        graphics.stop();
        if (graphics.isCreated()) {
            for (LifecycleListener l : lifecycleListeners()) l.pause();
            listener.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (graphics == null) return;
        graphics.stop();
        if (graphics.isCreated()) {
            for (LifecycleListener l : lifecycleListeners()) l.dispose();
            listener.dispose();
        }
    }

    public ApplicationListener getApplicationListener() { return listener; }
    public Graphics getGraphics() { return graphics; }
    public Audio getAudio() { return this; }
    public Input getInput() { return input; }
    public Files getFiles() { return files; }
    /**
     * Null here, where the real backend returns its Net implementation.
     */
    public Net getNet() { return null; }

    public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
    public void log(String tag, String message, Throwable exception) { if (logLevel >= LOG_INFO) Log.i(tag, message, exception); }
    public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
    public void error(String tag, String message, Throwable exception) { if (logLevel >= LOG_ERROR) Log.e(tag, message, exception); }
    public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
    public void debug(String tag, String message, Throwable exception) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception); }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    public int getLogLevel() { return logLevel; }
    /**
     * The logger is only stored; the log methods above write to android.util.Log directly, while
     * libGDX's AndroidApplication routes them through the application logger.
     */
    public void setApplicationLogger(ApplicationLogger logger) { this.logger = logger; }
    public ApplicationLogger getApplicationLogger() { return logger; }

    public ApplicationType getType() { return ApplicationType.Android; }
    public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
    public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
    public long getNativeHeap() { return android.os.Debug.getNativeHeapAllocatedSize(); }
    public Preferences getPreferences(String name) { return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE)); }
    public Clipboard getClipboard() { return null; }
    public void postRunnable(Runnable runnable) { handler.post(runnable); }
    public void exit() { handler.post(this::finish); }
    public void addLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) { lifecycleListeners.add(listener); }
    }
    public void removeLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) { lifecycleListeners.remove(listener); }
    }

    /** A copy to call outside the lock: libGDX's Timer thread removes itself on its own thread. */
    private List<LifecycleListener> lifecycleListeners() {
        synchronized (lifecycleListeners) { return new ArrayList<>(lifecycleListeners); }
    }

    /** A device that takes samples at the pace a real one would play them and drops them. */
    public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
        int channels = isMono ? 1 : 2;
        return new AudioDevice() {
            public void writeSamples(short[] samples, int offset, int numSamples) {
                // Sleeps for the play time instead of writing to an AudioTrack, e.g. 8820 stereo
                // samples at 44100 Hz give 100000000 ns, 100 ms.
                long nanos = numSamples * 1000000000L / ((long) samplingRate * channels);
                try {
                    Thread.sleep(nanos / 1000000L, (int) (nanos % 1000000L));
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
            // Returns at once, unlike the short overload and the real device.
            public void writeSamples(float[] samples, int offset, int numSamples) { }
            public int getLatency() { return 0; }
            public boolean isMono() { return isMono; }
            public void setVolume(float volume) { }
            public void pause() { }
            public void resume() { }
            public void dispose() { }
        };
    }

    /** A silent sound: each play gives a fresh id. */
    public Sound newSound(FileHandle file) {
        if (!file.exists()) throw new com.badlogic.gdx.utils.GdxRuntimeException("File not found: " + file);
        AtomicInteger ids = new AtomicInteger();
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
            (proxy, method, args) -> method.getReturnType() == long.class ? (long) ids.incrementAndGet() : null);
    }

    /**
     * Throws where libGDX returns a Music backed by MediaPlayer.
     */
    public Music newMusic(FileHandle file) { throw new UnsupportedOperationException("the game streams its music to an AudioDevice"); }
    public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) { throw new UnsupportedOperationException("no microphone"); }
}
