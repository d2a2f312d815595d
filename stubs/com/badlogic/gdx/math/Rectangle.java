// Stand-in for libGDX's Rectangle under its real name: the fields and logic live in math.m.
package com.badlogic.gdx.math;

public class Rectangle extends m {
    public Rectangle(float x, float y, float width, float height) { super(x, y, width, height); }

    public boolean contains(float x, float y) { return b(x, y); }

    @Override
    public Rectangle a(float x, float y) { setPosition(x, y); return this; }
}
