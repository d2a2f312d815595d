package com.quavetro.peter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, not a test: builds AndroidLauncher as Android does, then plays the steps
 * of the script named by -Dscript, printing the log and, after each step, the screen showing.
 * Run: mvn -q test -Dtest=StartRunner -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    private ActivityController<AndroidLauncher> controller;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        frames(0.5f);
        System.out.println("== start -> " + screen());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            step(w);
            System.out.println("== " + line.trim() + " -> " + screen());
        }
        controller.pause().stop().destroy();
    }

    private void step(String[] w) throws Exception {
        switch (w[0]) {
            case "wait": frames(Float.parseFloat(w[1])); break;
            case "down": touch(MotionEvent.ACTION_DOWN, w[1], w[2]); break;
            case "move": touch(MotionEvent.ACTION_MOVE, w[1], w[2]); break;
            case "up": touch(MotionEvent.ACTION_UP, w[1], w[2]); break;
            case "tap":
                touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
                frames(0.05f);
                touch(MotionEvent.ACTION_UP, w[1], w[2]);
                frames(0.1f);
                break;
            case "drag": {
                float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]);
                float x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
                touch(MotionEvent.ACTION_DOWN, x1, y1);
                for (int i = 1; i <= 10; i++) {
                    frames(0.02f);
                    touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                }
                touch(MotionEvent.ACTION_UP, x2, y2);
                frames(0.1f);
                break;
            }
            case "back":
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                frames(0.1f);
                break;
            case "pause": controller.pause(); break;
            case "resume": controller.resume(); frames(0.1f); break;
            case "restart":
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
                frames(0.5f);
                break;
            case "signin": answer(w.length > 1 ? w[1] : null); break;
            default: throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }

    /** Answers the sign-in request the app started: with an account name, or cancelled. */
    private void answer(String account) {
        ShadowActivity shadow = shadowOf(activity());
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            System.out.println("== no request to answer");
            return;
        }
        Intent data = new Intent();
        if (account != null) data.putExtra("account", account);
        shadow.receiveResult(request.intent, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        frames(0.1f);
    }

    private void touch(int action, String x, String y) {
        touch(action, Float.parseFloat(x), Float.parseFloat(y));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity().dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Runs frames for the given seconds of the clock, 60 a second. */
    private void frames(float seconds) {
        for (int i = 0; i < Math.max(1, Math.round(seconds * 60)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private AndroidLauncher activity() {
        return controller.get();
    }

    private String screen() throws Exception {
        Field field = AndroidLauncher.class.getDeclaredField("game");
        field.setAccessible(true);
        PeterGame game = (PeterGame) field.get(activity());
        Object screen = game == null ? null : game.f();
        return activity().isFinishing() ? "(finished)" : screen == null ? "(none)" : screen.getClass().getSimpleName();
    }
}
