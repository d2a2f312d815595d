package com.quavetro.peter.cutscenes;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Class that displays the cutscene and updates its animations.
 */
public class CutscenePlayer {

    /**
     * A path to the cutscene music.
     */
    private String musicPath;

    /**
     * A list of {@link CutscenePage}s of this {@link CutscenePlayer}.
     */
    private Array<CutscenePage> pages;

    /**
     * The index of the currently displayed page.
     */
    private int pageIndex = 0;

    /**
     * Indication whether cutscene finished playing.
     */
    private boolean finished = false;

    /**
     * Pages play in the order they are added. update and render read the current page, so at least
     * one page must be added first.
     */
    public CutscenePlayer() {
        pages = new Array<CutscenePage>();
    }

    /**
     * Updates the cutscene.
     */
    public void update(float delta) {
        // Only the current page's text advances, and each page keeps its own typing progress.
        pages.get(pageIndex).getText().update(delta);
        if(pages.get(pageIndex).getText().isFinished()) {
            // Moves one page forward per finished text. On the last page the index stays put and
            // the cutscene is marked finished instead.
            if (pageIndex < pages.size - 1) {
                pageIndex++;
            } else {
                finished = true;
            }
        }
    }

    /**
     * Renders the cutscene.
     */
    public void render(SpriteBatch batch, BitmapFont font) {
        batch.draw(pages.get(pageIndex).getTexture(), 14, 288, 308, 256);
        // Text lines go downward from y 300, the first at 260 and each next one 40 lower.
        pages.get(pageIndex).getText().draw(batch, font, 20, 300);
    }

    /**
     * Adds a page with an image and draws a speech text under it.
     * @param page a cutscene page
     */
    public void addPage(CutscenePage page) {
        this.pages.add(page);
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    /**
     * Check whether the cutscene finished playing.
     * @return true when the cutscene finished playing, otherwise false
     */
    public boolean isFinished() {
        return finished;
    }

}
