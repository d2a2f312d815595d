package com.quavetro.peter.common.callback;

/** The lifecycle listener. Implement this to receive lifecycle events. */
public interface LifecycleListener {
    /** called to share a saved image with a text */
    void onAssetLoaded(com.badlogic.gdx.files.FileHandle asset, String textureName);
    /** called when resumed. */
    void onResume2();
    /** called when a level ends failed. */
    void onPause2();
}
