// Stand-in for libGDX's StringBuilder: only reverse and toString are used.
package com.badlogic.gdx.utils;

public class StringBuilder {
    private final java.lang.StringBuilder text;

    public StringBuilder(String s) { text = new java.lang.StringBuilder(s); }

    public StringBuilder reverse() { text.reverse(); return this; }

    @Override
    public String toString() { return text.toString(); }
}
