// Stand-in for libGDX's AndroidApplicationConfiguration: the options the launcher sets (kept, unused here).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer;
    public boolean useCompass;
    public int maxSimultaneousSounds;

    public AndroidApplicationConfiguration() { }
}
