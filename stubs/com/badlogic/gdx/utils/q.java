// Stand-in for libGDX's Logger under its obfuscated name: the same logger as utils.Logger.
package com.badlogic.gdx.utils;

public class q extends Logger {
    public q(String tag, int level) { super(tag, level); }
}
