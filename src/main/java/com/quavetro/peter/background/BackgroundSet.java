/*
 * Names the atlas regions for each layer of one background and derives each layer's x offset from
 * the set's start position and the scroll position. Names come from JSON through the default
 * constructor or from a parent set. Offsets stay zero until updateBackgroundPosition runs.
 */
package com.quavetro.peter.background;

public class BackgroundSet {

    private String backgroundName;
    private String backgroundA;
    private String backgroundB;
    private String backgroundC;
    private String backgroundD;
    private String backgroundE;

    private float startBackgroundX;

    private float backgroundAX = 0f;
    private float backgroundBX = 0f;
    private float backgroundCX = 0f;
    private float backgroundDX = 0f;

    private boolean animatedTile = false;
    private boolean showOnlyOneBackgroundB = false;

    public BackgroundSet() {
    }

    /**
     * Copies names and the animation flag, but not showOnlyOneBackgroundB, which stays false, and
     * not the offsets.
     */
    public BackgroundSet(BackgroundSet parent, float startBackgroundX) {
        this.backgroundName = parent.backgroundName;
        this.backgroundA = parent.backgroundA;
        this.backgroundB = parent.backgroundB;
        this.backgroundC = parent.backgroundC;
        this.backgroundD = parent.backgroundD;
        this.backgroundE = parent.backgroundE;
        this.animatedTile = parent.animatedTile;
        this.startBackgroundX = startBackgroundX;
    }

    public String getBackgroundA() {
        return backgroundA;
    }

    public float getBackgroundAX() {
        return backgroundAX;
    }

    public String getBackgroundB() {
        return backgroundB;
    }

    public float getBackgroundBX() {
        return backgroundBX;
    }

    public String getBackgroundC() {
        return backgroundC;
    }

    public float getBackgroundCX() {
        return backgroundCX;
    }

    public String getBackgroundD() {
        return backgroundD;
    }

    public float getBackgroundDX() {
        return backgroundDX;
    }

    public String getBackgroundE() {
        return backgroundE;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public boolean isAnimatedTile() {
        return animatedTile;
    }

    public boolean isShowOnlyOneBackgroundB() {
        return showOnlyOneBackgroundB;
    }

    public void setAnimatedTile(boolean animatedTile) {
        this.animatedTile = animatedTile;
    }

    public void setBackgroundE(String backgroundE) {
        this.backgroundE = backgroundE;
    }

    public void setShowOnlyOneBackgroundB(boolean showOnlyOneBackgroundB) {
        this.showOnlyOneBackgroundB = showOnlyOneBackgroundB;
    }

    public void setStartBackgroundX(float startBackgroundX) {
        this.startBackgroundX = startBackgroundX;
    }

    /**
     * Layer C sits at the start position; A and B add 0.8 and 0.6 of the scroll, and D subtracts
     * three times it. With start 70 and scroll 80: A is 14+64 = 78, B is 28+48 = 76, C is 70 and D
     * is 280-240 = 40.
     */
    public void updateBackgroundPosition(float scrollPosition) {
        backgroundAX = startBackgroundX/5f+scrollPosition*0.8f;
        backgroundBX = 2f*startBackgroundX/5f + scrollPosition*0.6f;
        backgroundCX = startBackgroundX;
        backgroundDX = 4f*startBackgroundX -scrollPosition*3f;
    }
}
