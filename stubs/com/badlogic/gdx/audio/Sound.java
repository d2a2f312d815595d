// Stand-in for libGDX's Sound: silent; play returns a fresh id.
package com.badlogic.gdx.audio;

public interface Sound extends com.badlogic.gdx.b.c {
}
