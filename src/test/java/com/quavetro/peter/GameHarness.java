package com.quavetro.peter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts AndroidLauncher as Android does and plays the host's part: frames on the clock, touches at
 * screen pixels (the screen is 336x600, the game's own size), keys, pause/resume, restart and the
 * answer to the sign-in request. Used by the tests and by StartRunner.
 */
public class GameHarness {
    public ActivityController<AndroidLauncher> controller;

    public GameHarness() {
        start();
    }

    public void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        frames(0.5f);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        controller.pause().stop().destroy();
    }

    public AndroidLauncher activity() {
        return controller.get();
    }

    public PeterGame game() {
        return (PeterGame) activity().getApplicationListener();
    }

    public Screen screen() {
        return game() == null ? null : game().getScreen();
    }

    /** The LevelRunner of the GameplayScreen showing (its private field), or null. */
    public com.quavetro.peter.gameplay.LevelRunner runner() {
        try {
            java.lang.reflect.Field f = com.quavetro.peter.gameplay.GameplayScreen.class.getDeclaredField("levelRunner");
            f.setAccessible(true);
            return (com.quavetro.peter.gameplay.LevelRunner) f.get(screen());
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Lets a showing level pass its first events (the intro's tutorial enables shooting), then opens the level as the menu does and runs until it plays. */
    public com.quavetro.peter.gameplay.LevelRunner play(String level) {
        for (int i = 0; i < 50 && screen() instanceof com.quavetro.peter.screens.loading.LoadingScreen; i++) frames(0.1f);
        if (runner() != null) while (runner().getScrollPosition() < 1.5f) frames(0.5f);
        if (!level.endsWith("intro.json")) {
            show(new com.quavetro.peter.screens.loading.LoadingScreen(game(), new com.quavetro.peter.gameplay.GameplayScreen(game(), level)));
            waitFor(com.quavetro.peter.gameplay.GameplayScreen.class, 10);
        }
        while (!runner().isPlaying()) frames(0.5f);
        return runner();
    }

    /** Shows the screen as the game does, and runs frames until it (or what it loads) shows. */
    public void show(Screen screen) {
        game().setScreen(screen);
        frames(0.1f);
    }

    /** Runs frames, 60 a second of the clock. */
    public void frames(float seconds) {
        for (int i = 0; i < Math.max(1, Math.round(seconds * 60)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs frames until a screen of that class shows; false if it hasn't within the time. */
    public boolean waitFor(Class<? extends Screen> type, float maxSeconds) {
        for (float t = 0; t < maxSeconds; t += 0.1f) {
            if (type.isInstance(screen())) return true;
            frames(0.1f);
        }
        return type.isInstance(screen());
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity().dispatchTouchEvent(event);
        event.recycle();
        frames(0.02f);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(0.1f);
    }

    /** Touch down, ten moves to the end point, and up. */
    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(0.1f);
    }

    public void back() {
        activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(0.05f);
        activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.1f);
    }

    /** Touch down at screen pixels, held a few frames (as a finger is), and up: a press on a button. */
    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(0.1f);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(0.1f);
    }

    /** A private field of an object (or of its superclass), read by name. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Answers the request the app started for a result: with an account name, or cancelled (null). */
    public boolean answer(String account) {
        ShadowActivity shadow = shadowOf(activity());
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) return false;
        Intent data = new Intent();
        if (account != null) data.putExtra("account", account);
        shadow.receiveResult(request.intent, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        frames(0.1f);
        return true;
    }
}
