/*
 * Turns parsed cutscene data into a CutscenePlayer, adding one page per page entry in list order.
 * Each page pairs an atlas region found by its texture path with a text box loaded from its text
 * file, and the music path is copied last.
 */
package com.quavetro.peter.cutscenes;

import com.badlogic.gdx.assets.AssetManager;
import com.quavetro.peter.assets.Assets;

public class CutsceneLoader {

    public static CutscenePlayer load(CutsceneJson cutsceneJson, AssetManager assetManager) {
        CutscenePlayer cutscenePlayer = new CutscenePlayer();
        for(CutscenePageJson cutscenePageJson: cutsceneJson.getCutscenePageJsons()) {
            // The cutscenes atlas must already be loaded in the AssetManager, and each
            // CutsceneTextBox reads its own text file while it is constructed here.
            cutscenePlayer.addPage(new CutscenePage(
                    assetManager.get(Assets.cutscenesAtlas).findRegion(cutscenePageJson.getTexturePath()),
                    new CutsceneTextBox(cutscenePageJson.getCutsceneTextFilePath())
            ));
        }
        cutscenePlayer.setMusicPath(cutsceneJson.getMusicPath());
        return cutscenePlayer;
    }

}
