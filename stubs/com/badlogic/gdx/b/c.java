// Stand-in for libGDX's Sound under its obfuscated name: play a(volume) returns the sound id.
package com.badlogic.gdx.b;

public interface c {
    long a(float volume);
}
