package com.badlogic.gdx.graphics;

public class m {
    public m(com.badlogic.gdx.graphics.k p0) { }
    public void d() {  }
}
