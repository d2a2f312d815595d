// Stand-in for libGDX's AndroidApplicationConfiguration: h useAccelerometer, j useCompass, q maxSimultaneousSounds (kept, unused).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean h;
    public boolean j;
    public int q;

    public AndroidApplicationConfiguration() { }
}
