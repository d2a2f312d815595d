// Stand-in for libGDX's Texture under its obfuscated name: inert.
package com.badlogic.gdx.graphics;

public class m {
    public m(k pixmap) { }

    /** dispose */
    public void d() { }
}
