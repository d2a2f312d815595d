package com.quavetro.peter.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.audio2.AudioStreamer;

/** This class is responsible of allowing playback of music. It wraps a {@link AudioStreamer} */
public class MusicPlayer {
    private static final Logger LOG = new Logger(MusicPlayer.class.getName(), Logger.DEBUG);

    //the id of the last played track. Stays -1 until a track has been played.
    private int trackId = -1;

    //the id of the last track asked for, played or not (replayed when music is switched on)
    private int lastTrack = -1;

    private boolean enabled = true;

    private AudioStreamer streamer;

    public MusicPlayer() {
        streamer = new AudioStreamer(44100, 0);
    }

    public int loadTrack(String fileName) {
        // The returned id is the track argument play expects.
        final int track = streamer.addSource(Gdx.files.internal(fileName).readBytes(), 1.0f);
        return track;
    }

    public void stop() {
        streamer.pause();
    }

    public void play(int track, boolean restart, boolean loop, float fadeOut, float fadeIn) {
        lastTrack = track;
        if(enabled) {
            streamer.play(track, restart, loop, fadeOut, fadeIn);
            // trackId changes only when playback actually starts, so a play call while disabled
            // leaves the previous id.
            trackId = track;
        }
    }

    /**
     * Disabling does not stop a track already playing; it only blocks later play and resume calls.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void resume() {
        if(enabled) {
            streamer.resume();
        }
    }

    public void playMusic() {
        play(lastTrack, true, true, 0, 0);
    }

    public void dispose() {
        streamer.stop();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
