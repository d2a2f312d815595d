package com.badlogic.gdx.graphics;

public class OrthographicCamera extends com.badlogic.gdx.graphics.Camera {
    public OrthographicCamera() { }
}
