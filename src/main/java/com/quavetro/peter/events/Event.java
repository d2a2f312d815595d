package com.quavetro.peter.events;

/**
 * One scripted level event, read from a level file's eventList.
 */
public class Event {
    private float positionX;
    private String label, value;

    public float getPositionX() {
        return positionX;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
