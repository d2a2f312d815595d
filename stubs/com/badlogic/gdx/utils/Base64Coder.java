package com.badlogic.gdx.utils;

public class Base64Coder {
    public static String encodeString(String p0) { return null; }
    public static String decodeString(String p0) { return null; }
}
