// Stand-in for libGDX's Animation<T>: real key-frame selection by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
    private final T[] keyFrames;
    private final float frameDuration;
    private PlayMode playMode = PlayMode.NORMAL;
    private int lastFrameNumber;
    private float lastStateTime;

    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public void setPlayMode(PlayMode playMode) { this.playMode = playMode; }

    public T getKeyFrame(float stateTime) { return keyFrames[b(stateTime)]; }

    /** getKeyFrame */
    public T a(float stateTime) { return getKeyFrame(stateTime); }

    /** getKeyFrameIndex */
    public int b(float stateTime) {
        if (keyFrames.length == 1) return 0;
        int frame = (int) (stateTime / frameDuration);
        switch (playMode) {
            case NORMAL: frame = Math.min(keyFrames.length - 1, frame); break;
            case LOOP: frame = frame % keyFrames.length; break;
            case LOOP_PINGPONG:
                frame = frame % (keyFrames.length * 2 - 2);
                if (frame >= keyFrames.length) frame = keyFrames.length - 2 - (frame - keyFrames.length);
                break;
            case LOOP_RANDOM:
                frame = (int) (lastStateTime / frameDuration) != frame ? (int) (Math.random() * keyFrames.length) : lastFrameNumber;
                break;
        }
        lastFrameNumber = frame;
        lastStateTime = stateTime;
        return frame;
    }

    public boolean isAnimationFinished(float stateTime) { return keyFrames.length - 1 < (int) (stateTime / frameDuration); }

    public enum PlayMode {
        NORMAL, LOOP, LOOP_PINGPONG, LOOP_RANDOM;
    }
}
