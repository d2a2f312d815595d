package com.badlogic.gdx.audio;

public interface AudioDevice {
    default void setVolume(float p0) {  }
    default void writeSamples(short[] p0, int p1, int p2) {  }
    default void dispose() {  }
}
