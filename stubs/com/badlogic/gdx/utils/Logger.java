package com.badlogic.gdx.utils;

public class Logger {
    public Logger(String p0, int p1) { }
    public static int DEBUG;
    public void a(String p0) {  }
    public void c(String p0) {  }
    public void a(int p0) {  }
}
