// Stand-in for libGDX's GestureDetector under its obfuscated name: the same detection, reported with the obfuscated listener names of a_2.
package com.badlogic.gdx.d;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class a extends GestureDetector {
    public a(a_2 listener) {
        super(new GestureListener() {
            public boolean a(float x, float y, int pointer, int button) { return listener.a(x, y, pointer, button); }
            public boolean b(float x, float y, int count, int button) { return listener.b(x, y, count, button); }
            public boolean a(float x, float y) { return listener.a(x, y); }
            public boolean fling(float velocityX, float velocityY, int button) { return listener.a(velocityX, velocityY, button); }
            public boolean pan(float x, float y, float deltaX, float deltaY) { return listener.a(x, y, deltaX, deltaY); }
            public boolean c(float x, float y, int pointer, int button) { return listener.c(x, y, pointer, button); }
            public boolean b(float initialDistance, float distance) { return listener.b(initialDistance, distance); }
            public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return listener.a(initialPointer1, initialPointer2, pointer1, pointer2); }
            public void pinchStop() { listener.a_(); }
        });
    }

    /** GestureListener under obfuscated names: touchDown a, tap b, longPress a(x,y), fling a(vx,vy,b), pan a(x,y,dx,dy), panStop c, zoom b(d,d), pinch a(4 vectors), pinchStop a_. */
    public interface a_2 {
        boolean a(float x, float y, int pointer, int button);
        boolean b(float x, float y, int count, int button);
        boolean a(float x, float y);
        boolean a(float velocityX, float velocityY, int button);
        boolean a(float x, float y, float deltaX, float deltaY);
        boolean c(float x, float y, int pointer, int button);
        boolean b(float initialDistance, float distance);
        boolean a(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
        void a_();
    }
}
