package com.quavetro.peter.cutscenes;

/**
 * One speech of a cutscene text. <br/>
 * CutsceneTextJson lists hold instances of this class.
 */
public class CutsceneSpeechJson {

    /**
     * The text typed into the box, wrapped at about 18 characters.
     */
    private String text;

    /**
     * A Palette index written as text ("0" to "15"), or null for white.
     */
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

}
