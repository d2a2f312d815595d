package com.quavetro.peter.cutscenes;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of this class is created by the libGDX JSON parser
 * from the cutscene text file.
 */
public class CutsceneTextJson {

    /**
     * A list of all {@link CutsceneSpeechJson}s constituting this cutscene text.
     */
    private List<CutsceneSpeechJson> speeches;

    /**
     * Starts as an empty list, so a text with no speeches yields no lines.
     */
    public CutsceneTextJson() {
        speeches = new ArrayList<CutsceneSpeechJson>();
    }

    public List<CutsceneSpeechJson> getSpeeches() {
        return speeches;
    }

    public void setSpeeches(List<CutsceneSpeechJson> speeches) {
        this.speeches = speeches;
    }

}
