/*
 * Holds one cutscene as read from JSON: its ordered pages, a music path and a flag marking the
 * final cutscene. CutsceneLoader walks the page list in order to build a playable CutscenePlayer.
 */
package com.quavetro.peter.cutscenes;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the data required to define a cutscene.
 */
public class CutsceneJson {

    private List<CutscenePageJson> cutscenePageJsons;

    /**
     * Defaults to false, so cutscene data that omits it is treated as non-final.
     */
    private boolean finalCutscene = false;

    /**
     * A path to the cutscene music.
     */
    private String musicPath;

    public CutsceneJson() {
        // Starts as an empty list, so the page getter is non-null until the setter replaces it.
        cutscenePageJsons = new ArrayList<CutscenePageJson>();
    }

    public List<CutscenePageJson> getCutscenePageJsons() {
        return cutscenePageJsons;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public boolean isFinalCutscene() {
        return finalCutscene;
    }

    public void setCutscenePageJsons(List<CutscenePageJson> cutscenePageJsons) {
        this.cutscenePageJsons = cutscenePageJsons;
    }

    public void setFinalCutscene(boolean finalCutscene) {
        this.finalCutscene = finalCutscene;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

}
