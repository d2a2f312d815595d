package com.badlogic.gdx;

public interface Audio {
    default com.badlogic.gdx.audio.AudioDevice newAudioDevice(int p0, boolean p1) { return null; }
}
