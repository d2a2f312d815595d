// Stand-in for libGDX's Logger: debug a, info b, error c and level a(int), printed to System.out.
package com.badlogic.gdx.utils;

public class Logger {
    public static final int DEBUG = 3;
    private final String tag;
    private int level;

    public Logger(String tag, int level) { this.tag = tag; this.level = level; }

    private void log(int at, String kind, String message) {
        if (level >= at) System.out.println(kind + " " + tag + ": " + message);
    }

    public void a(String message) { log(DEBUG, "D", message); }

    public void b(String message) { log(2, "I", message); }

    public void c(String message) { log(1, "E", message); }

    public void a(int level) { this.level = level; }
}
