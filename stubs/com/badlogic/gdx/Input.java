// Stand-in for libGDX's Input under its obfuscated names: polled touch and key state, catch-back flag, input processor.
package com.badlogic.gdx;

public interface Input {
    /** setCatchBackKey */
    void a(boolean catchBack);
    /** isTouched */
    boolean c();
    /** getX */
    int a();
    /** getY */
    int b();
    /** setInputProcessor */
    void a(l processor);
    void setInputProcessor(l processor);
    /** isKeyPressed */
    boolean b(int key);
    long getCurrentEventTime();

    class Keys {
        public static final int BACK = 4;
        public static final int ESCAPE = 131;
    }
}
