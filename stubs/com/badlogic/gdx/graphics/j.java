package com.badlogic.gdx.graphics;

public class j extends com.badlogic.gdx.graphics.Camera {
    public j() { }
}
