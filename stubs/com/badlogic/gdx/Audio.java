// Stand-in for libGDX's Audio: only the PCM device the tracker music streams into.
package com.badlogic.gdx;

public interface Audio {
    com.badlogic.gdx.audio.AudioDevice newAudioDevice(int samplingRate, boolean isMono);
}
