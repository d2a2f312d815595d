// Stand-in for libGDX's AndroidApplication: an Activity that installs the Gdx services, runs the listener with its lifecycle and logs to android.util.Log.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements com.badlogic.gdx.Application, Audio {
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private int logLevel = LOG_INFO;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        AndroidInput input = new AndroidInput();
        graphics = new AndroidGraphics(this, listener, input);
        AndroidFiles files = new AndroidFiles(this);
        Gdx.a = Gdx.app = this;
        Gdx.b = g_2.b = graphics;
        Gdx.d = Gdx.input = g_2.d = input;
        Gdx.e = Gdx.files = g_2.e = files;
        Gdx.g = new GL20() { };
        return graphics;
    }

    public ApplicationListener getApplicationListener() { return listener; }

    @Override
    protected void onResume() {
        super.onResume();
        if (graphics == null) return;
        if (graphics.isCreated()) listener.d();
        graphics.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (graphics == null) return;
        graphics.stop();
        if (graphics.isCreated()) listener.c();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (graphics == null) return;
        graphics.stop();
        if (graphics.isCreated()) listener.e();
    }

    /** setLogLevel */
    public void a(int logLevel) { this.logLevel = logLevel; }

    /** exit */
    public void f() { new Handler(Looper.getMainLooper()).post(this::finish); }

    public Audio getAudio() { return this; }

    public Preferences getPreferences(String name) { return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE)); }

    public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
    public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
    public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }

    /** A device that takes samples at the pace a real one would play them and drops them. */
    public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
        int channels = isMono ? 1 : 2;
        return new AudioDevice() {
            public void writeSamples(short[] samples, int offset, int numSamples) {
                long nanos = numSamples * 1000000000L / ((long) samplingRate * channels);
                try {
                    Thread.sleep(nanos / 1000000L, (int) (nanos % 1000000L));
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
            public void setVolume(float volume) { }
            public void dispose() { }
        };
    }
}
