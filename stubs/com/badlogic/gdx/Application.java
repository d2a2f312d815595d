// Stand-in for libGDX's Application (Gdx.app): log level a(int), exit f(), audio, preferences and logging.
package com.badlogic.gdx;

public interface Application {
    int LOG_NONE = 0, LOG_ERROR = 1, LOG_INFO = 2, LOG_DEBUG = 3;
    void a(int logLevel);
    void f();
    Audio getAudio();
    Preferences getPreferences(String name);
    void log(String tag, String message);
    void error(String tag, String message);
    void debug(String tag, String message);
}
