package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
    public Animation(float d, T... frames) { }
    public void setPlayMode(com.badlogic.gdx.graphics.g2d.Animation.PlayMode p0) {  }
    public T getKeyFrame(float p0) { return null; }
    public T a(float p0) { return null; }
    public int b(float p0) { return 0; }
    public boolean isAnimationFinished(float p0) { return false; }
    public enum PlayMode {
        NORMAL, LOOP, LOOP_PINGPONG, LOOP_RANDOM;
    }
}
