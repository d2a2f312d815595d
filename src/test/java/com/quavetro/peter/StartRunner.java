/*
 * Reads a script file line by line and maps each line's first word to a GameHarness action with
 * its numeric arguments. After every step it prints the step, the showing screen's class name, any
 * newly started intents and a newly shown alert dialog. Log output goes to standard output with
 * tab-indented lines dropped, which cuts each logged stack trace to its first line. It runs as a
 * single test so that Robolectric builds the Android environment.
 */
package com.quavetro.peter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, not a test: builds AndroidLauncher as Android does, then plays the steps
 * of the script named by -Dscript, printing the log (a logged exception by its first line) and, after
 * each step, the screen showing, the activities the app started and the alert dialog it showed.
 * Run: mvn -q test -Dtest=StartRunner -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    private GameHarness host;
    private AlertDialog dialog;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(Object line) {
                // Stack frames print as lines that start with a tab, so only an exception's first
                // line gets through.
                if (!String.valueOf(line).startsWith("\t")) super.println(line);
            }
        };
        host = new GameHarness();
        System.out.println("== start -> " + screen());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Splits on runs of whitespace after trimming, so w[0] is the command and the rest are
            // its arguments. A blank line gives an empty w[0].
            String[] w = line.trim().split("\\s+");
            // Blank lines, and lines whose first word starts with #, are skipped and print
            // nothing.
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            step(w);
            System.out.println("== " + line.trim() + " -> " + screen());
            shown();
        }
        // Stops the activity at the end unless a step has already destroyed it.
        if (!host.activity().isDestroyed()) host.stop();
    }

    private void step(String[] w) {
        switch (w[0]) {
            // wait takes seconds run as frames at 60 a second; for example, wait 0.5 runs 30
            // frames.
            case "wait": host.frames(number(w, 1)); break;
            case "down": host.touch(MotionEvent.ACTION_DOWN, number(w, 1), number(w, 2)); break;
            case "move": host.touch(MotionEvent.ACTION_MOVE, number(w, 1), number(w, 2)); break;
            case "up": host.touch(MotionEvent.ACTION_UP, number(w, 1), number(w, 2)); break;
            case "tap": host.tap(number(w, 1), number(w, 2)); break;
            case "press": host.press(number(w, 1), number(w, 2)); break;
            case "drag": host.drag(number(w, 1), number(w, 2), number(w, 3), number(w, 4)); break;
            case "back": host.back(); break;
            case "pause": host.controller.pause(); break;
            // resume is followed by 0.1 s of frames, but pause is not.
            case "resume": host.controller.resume(); host.frames(0.1f); break;
            case "restart": host.restart(); break;
            case "signin":
                // signin with no name answers with a cancel. A missing request is printed and does
                // not end the run.
                if (!host.answer(w.length > 1 ? w[1] : null)) System.out.println("== no request to answer");
                break;
            // Any unknown command ends the run with this exception.
            default: throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }

    private void shown() {
        // Drains every intent started since the last step. For an intent that wraps another in
        // EXTRA_INTENT, such as a share chooser, it prints the wrapped one too.
        for (Intent i; (i = shadowOf(host.activity()).getNextStartedActivity()) != null; ) {
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("== started " + i + (inner == null ? "" : " for " + inner));
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog is printed only when it differs from the one seen after the previous step and
        // is showing, so it appears once.
        if (latest != dialog && latest != null && latest.isShowing()) {
            System.out.println("== dialog \"" + shadowOf(latest).getMessage() + "\"");
        }
        dialog = latest;
    }

    private static float number(String[] w, int i) {
        // A missing argument throws ArrayIndexOutOfBoundsException and a non-number throws
        // NumberFormatException; either ends the run.
        return Float.parseFloat(w[i]);
    }

    private String screen() {
        // Checked before the screen, since a finishing activity may still hold one.
        if (host.activity().isFinishing()) return "(finished)";
        Object screen = host.screen();
        return screen == null ? "(none)" : screen.getClass().getSimpleName();
    }
}
