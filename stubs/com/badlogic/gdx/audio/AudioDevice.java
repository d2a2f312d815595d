// Stand-in for libGDX's AudioDevice: PCM samples in; the Android backend paces writes like a device and drops the sound.
package com.badlogic.gdx.audio;

public interface AudioDevice {
    void writeSamples(short[] samples, int offset, int numSamples);
    void setVolume(float volume);
    void dispose();
}
