// Stand-in for libGDX's OrthographicCamera under its obfuscated name.
package com.badlogic.gdx.graphics;

public class j extends OrthographicCamera {
    public j() { }
}
