package com.quavetro.peter.audio;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Logger;

/** This class is responsible to give acess to pre-loaded sounds. It provides the play method to play a sound.
 * It is designed as a singleton. setAssets must be called a first that will give it a reference to a
 * pre-loaded AssetManager that contains the sound assets. */
public class SoundManager {
    private static final Logger LOG = new Logger(SoundManager.class.getName(), Logger.DEBUG);
    private AssetManager assets;

    private static SoundManager instance = null;

    private boolean enabled = true;

    private SoundManager() {
    }

    /**
     * Created lazily on the first call; every later call returns that same instance.
     */
    public static SoundManager getInstance() {
        if (instance==null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Requires setAssets first; while enabled, a null assets field throws NullPointerException
     * here.
     */
    public void play(AssetDescriptor<Sound> sound, float volume) {
        if(enabled) {
            // A sound that is not loaded is skipped with a log message instead of failing.
            if(assets.isLoaded(sound.fileName)) {
                assets.get(sound).play(volume);
            }
            else {
                LOG.error("tried to play " + sound.fileName + " but it isnt loaded "  );
            }
        }
    }

    public void setAssets(AssetManager assets) {
        this.assets = assets;
    }

    /**
     * Disabling only blocks new play calls.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
