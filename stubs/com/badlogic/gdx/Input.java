package com.badlogic.gdx;

public interface Input {
    default void a(boolean p0) {  }
    default boolean c() { return false; }
    default int a() { return 0; }
    default int b() { return 0; }
    default void a(com.badlogic.gdx.l p0) {  }
    default void setInputProcessor(com.badlogic.gdx.l p0) {  }
    default boolean b(int p0) { return false; }
    public static class Keys {
        public static int BACK;
        public static int ESCAPE;
    }
}
