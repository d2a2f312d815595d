/*
 * Sixteen fixed colors, each built from 0–255 channel values divided by 255 into libGDX float
 * channels with alpha 1, and getColor maps the indexes 0 to 15 onto them in the order given by the
 * trailing comments. Any other index gives null. getColor hands out these shared static instances,
 * not copies, so a caller who changes a returned Color changes it for every later user.
 */
package com.quavetro.peter.common;

import com.badlogic.gdx.graphics.Color;

public class Palette {
    public static final Color BLACK = new Color(0,0,0, 1);             // 0
    /**
     * The f suffix makes each division a float division: 29/255f is about 0.114, while 29/255 in
     * int arithmetic would be 0.
     */
    public static final Color DARK_BLUE = new Color(29/255f, 43/255f, 83/255f, 1);  // 1
    public static final Color DARK_PURPLE = new Color(126/255f, 37/255f, 83/255f, 1); // 2
    public static final Color DARK_GREEN = new Color(0/255f, 135/255f, 81/255f, 1); // 3
    public static final Color BROWN = new Color(171/255f, 82/255f, 54/255f, 1);     // 4
    public static final Color DARK_GRAY = new Color(95/255f, 87/255f, 79/255f, 1);  // 5
    public static final Color LIGHT_GRAY = new Color(194/255f, 195/255f, 199/255f, 1);  // 6
    public static final Color WHITE = new Color(255/255f, 241/255f, 232/255f, 1);   // 7
    public static final Color RED = new Color(255/255f, 0/255f, 77/255f, 1);        // 8
    public static final Color ORANGE = new Color(255/255f, 163/255f, 0/255f, 1);    // 9
    public static final Color YELLOW = new Color(255/255f, 236/255f, 39/255f, 1);   // 10
    public static final Color GREEN = new Color(0/255f, 228/255f, 54/255f, 1);      // 11
    public static final Color BLUE = new Color(41/255f, 173/255f, 255/255f, 1);     // 12
    public static final Color INDIGO = new Color(131/255f, 118/255f, 156/255f, 1);  // 13
    public static final Color PINK = new Color(255/255f, 119/255f, 168/255f, 1);    // 14
    public static final Color PEACH = new Color(255/255f, 204/255f, 170/255f, 1);   // 15

    /**
     * The switch maps an index to its constant, so getColor(8) returns RED. An index such as -1 or
     * 16 matches no case and leaves color null.
     */
    public static Color getColor(int i) {
        Color color = null;
        switch (i) {
            case (0):
                color = BLACK;
                break;
            case (1):
                color = DARK_BLUE;
                break;
            case (2):
                color = DARK_PURPLE;
                break;
            case (3):
                color = DARK_GREEN;
                break;
            case (4):
                color = BROWN;
                break;
            case (5):
                color = DARK_GRAY;
                break;
            case (6):
                color = LIGHT_GRAY;
                break;
            case (7):
                color = WHITE;
                break;
            case (8):
                color = RED;
                break;
            case (9):
                color = ORANGE;
                break;
            case (10):
                color = YELLOW;
                break;
            case (11):
                color = GREEN;
                break;
            case (12):
                color = BLUE;
                break;
            case (13):
                color = INDIGO;
                break;
            case (14):
                color = PINK;
                break;
            case (15):
                color = PEACH;
                break;
        }
        // This is null when no case matched, so callers passing an unchecked index must handle
        // null.
        return color;
    }
}
