// Stand-in for libGDX's Base64Coder: UTF-8 text to Base64 and back; bad input throws IllegalArgumentException.
package com.badlogic.gdx.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {
    public static String encodeString(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    public static String decodeString(String s) {
        if (s.length() % 4 != 0) throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }
}
