package com.quavetro.peter.common.callback;

/** The lifecycle listener. Implement this to receive lifecycle events. */
public interface LifecycleListener {
    /** called when assets manager finished to load an asset */
    void onAssetLoaded(com.badlogic.gdx.c.a asset, String textureName);
    /** called when resumed. */
    void onResume2();
    /** called when paused. */
    void onPause2();
}
