package com.badlogic.gdx.utils.c;

public abstract class Viewport {
    public void apply() {  }
    public void update(int p0, int p1, boolean p2) {  }
}
