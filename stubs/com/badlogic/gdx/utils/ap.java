package com.badlogic.gdx.utils;

public class ap {
    public ap() { }
    public com.badlogic.gdx.utils.ap.a a(com.badlogic.gdx.c.a f) throws java.io.IOException { return null; }
    public static class a {
        public String a() { return null; }
        public int b() { return 0; }
        public com.badlogic.gdx.utils.ap.a a(int p0) { return null; }
        public String a(String p0) { return null; }
        public String c() { return null; }
    }
}
