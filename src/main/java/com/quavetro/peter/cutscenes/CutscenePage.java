package com.quavetro.peter.cutscenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * A page used to create a {@link CutscenePlayer}. <br/>
 * {@link CutscenePlayer}'s page array holds instances of this class.
 */
public class CutscenePage {

    private final AtlasRegion texture;
    private final CutsceneTextBox text;

    /**
     * Both parts are fixed at construction. The text box carries this page's typing state.
     */
    public CutscenePage(AtlasRegion texture, CutsceneTextBox text) {
        this.texture = texture;
        this.text = text;
    }

    public AtlasRegion getTexture() {
        return texture;
    }

    public CutsceneTextBox getText() {
        return text;
    }

}
