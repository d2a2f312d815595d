package com.badlogic.gdx.utils;

public class Align {
    public static int center;
}
