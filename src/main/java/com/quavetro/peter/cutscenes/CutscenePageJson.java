package com.quavetro.peter.cutscenes;

/**
 * A page used to create a {@link CutscenePlayer}. <br/>
 * CutsceneJson lists hold instances of this class.
 */
public class CutscenePageJson {

    /**
     * A path to the text file holding the text displayed under the cutscene's image.
     */
    private String cutsceneTextFilePath;

    /**
     * The path to the image displayed on the top of the screen.
     */
    private String texturePath;

    /**
     * The path is relative: CutsceneTextBox prefixes it with "cinematics/" and the current
     * language's folder name.
     */
    public String getCutsceneTextFilePath() {
        return cutsceneTextFilePath;
    }

    /**
     * Used as a region name looked up in the cutscenes atlas.
     */
    public String getTexturePath() {
        return texturePath;
    }

    public void setCutsceneTextFilePath(String cutsceneTextFilePath) {
        this.cutsceneTextFilePath = cutsceneTextFilePath;
    }

    public void setTexturePath(String texturePath) {
        this.texturePath = texturePath;
    }

}
