/*
 * Draws a layered, scrolling background from the current and next sets of a BackgroundSequence,
 * with each set placed 70 units after the previous one. Call updateScroll before drawing: it
 * stores the scroll position, recomputes each set's layer offsets, moves the sequence at 70-unit
 * boundaries and reloads the atlas regions held in the tile fields. render draws layers A and B;
 * renderAnimated draws the top strip E, layer C with its two-frame animation, and layer D.
 * advanceAnimation feeds the timer that renderAnimated uses to flip frames.
 */
package com.quavetro.peter.background;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.assets.Assets;

public class BackgroundRenderer {

	private final static Logger log = new Logger(
            BackgroundRenderer.class.getName(),
            Logger.DEBUG);


    private final SpriteBatch batch;
    private final AssetManager assets;
    private final BackgroundSequence backgroundSets;

    /**
     * Regions for the current set's layers, filled by loadTextures; tileC is overwritten by a
     * frame region while the set is animated.
     */
    AtlasRegion tileA;
    AtlasRegion tileB;
    AtlasRegion tileC;
    AtlasRegion tileCFrame1;
    AtlasRegion tileCFrame2;
    AtlasRegion tileD;

    /**
     * Matching regions for the next set, loaded with the current ones and drawn in the same calls.
     */
    AtlasRegion nextTileA;
    AtlasRegion nextTileB;
    AtlasRegion nextTileC;
    AtlasRegion nextTileCFrame1;
    AtlasRegion nextTileCFrame2;
    AtlasRegion nextTileD;

    private final int tileStepA = 5;
    private final int tileStepB = 20;
    /**
     * Seconds each frame of layer C stays up before renderAnimated flips alternateFrame.
     */
    private final float frameInterval = 0.2f;

    long lastTime = System.currentTimeMillis();
    int frame = 0;

    /**
     * Comes from the most recently added set, not the current one; when true, layer A is drawn
     * full height from y 0 and layer C keeps blending on.
     */
    boolean missingTileC = false;

    private float scrollX = 0;
    private float animationTimer = 0;
    private boolean alternateFrame = false;

    /**
     * Index the regions were last loaded for; updateScroll compares it with the sequence index to
     * decide whether to reload.
     */
    private int lastSetIndex = 0;

    AtlasRegion tileE;
    AtlasRegion nextTileE;

    public BackgroundRenderer(SpriteBatch batch, AssetManager assets, BackgroundSequence backgroundSets) {
        this.batch = batch;
        this.assets = assets;
        this.backgroundSets = backgroundSets;
    }

    /**
     * Draws one 14-unit column of layer C for each set as two 7 by 7.5 halves at y 0, and skips a
     * set whose region is null. Blending is re-enabled before returning, so later draws blend.
     */
    private void drawBackgroundRow(AtlasRegion sprite, AtlasRegion nextSprite, float backgroundCX, float nextBackgroundX) {
        if (!missingTileC) {
            batch.disableBlending();
        }

        if(sprite != null) {
            batch.draw(sprite, backgroundCX, 0, 7f, 7.5f);
            batch.draw(sprite, backgroundCX + 7f, 0, 7f, 7.5f);

        }
        if(nextSprite != null) {
            batch.draw(nextSprite, nextBackgroundX, 0, 7f, 7.5f);
            batch.draw(nextSprite, nextBackgroundX + 7f, 0, 7f, 7.5f);
        }

        batch.enableBlending();
    }

    /**
     * Draws layer A opaque: two 14-wide tiles for the current set and one for the next set,
     * shifted 14 units right. Normally it spans y 7.5 to 25 above layer C; without a C layer it
     * stretches from 0 to 25.
     */
    private void drawTileRow(AtlasRegion sprite, AtlasRegion nextSprite, float backgroundX, float nextBackgroundX, boolean missingTileC) {
        batch.disableBlending();

        float height = 17.5f;
        float startY = 7.5f;
        if (missingTileC) {
            height = 25f;
            startY = 0;
        }

        batch.draw(sprite, backgroundX, startY, 14f, height);
        batch.draw(sprite, backgroundX + 14, startY, 14f, height);

        batch.draw(nextSprite, nextBackgroundX + 14, startY, 14f, height);

        batch.enableBlending();
    }

    private void drawTopLayer(BackgroundSet current, BackgroundSet next) {
        // Column under the scroll position: with scrollX 30 it is 2, so columns 2 and 3 are drawn
        // at offsets 28 and 42; j%5 wraps the offset within the five 14-unit columns of a 70-unit
        // set.
        int start = MathUtils.floor(scrollX/14f);
        for(int j = start; j < start + 2; j++) {
            drawTopStrip(tileE, nextTileE, current.getBackgroundCX() + (j%5)*14f, next.getBackgroundCX() + (j%5)*14f);
        }
    }

    /**
     * Draws the opaque top band, y 20 to 25, as two 7-wide halves per set; null regions are
     * skipped.
     */
    private void drawTopStrip(AtlasRegion sprite, AtlasRegion nextSprite, float backgroundXThis, float backgroundXNext) {
        batch.disableBlending();
        if(sprite != null) {
            batch.draw(sprite, backgroundXThis, 20f, 7f, 5f);
            batch.draw(sprite, backgroundXThis + 7f, 20f, 7f, 5f);
        }
        if(nextSprite != null) {
            batch.draw(nextSprite, backgroundXNext, 20f, 7f, 5f);
            batch.draw(nextSprite, backgroundXNext + 7f, 20f, 7f, 5f);
        }
        batch.enableBlending();
    }

    /**
     * With showOnlyOne only one of the pair is drawn, picked by the parity of index; without it both are
     * drawn.
     */
    private void drawAlternatingTiles(AtlasRegion sprite, AtlasRegion nextSprite, float backgroundXThis, float backgroundXNext, boolean showOnlyOne) {
        // Nearest 70-unit slot: scrollX 100 rounds 1.43 to 1, which is odd, so with showOnlyOne
        // only the current sprite is drawn, while 140 gives 2 and only the next one. sprite is not
        // null-checked here, so render checks tileB first.
        int index = MathUtils.round(scrollX/70f);
        if (showOnlyOne && (index % 2 == 1) || !showOnlyOne) {
            batch.draw(sprite, backgroundXThis, 7.5f, 14f, 12.5f);
        }

        if (showOnlyOne && (index % 2 == 0) || !showOnlyOne) {
            if(nextSprite != null) {
                batch.draw(nextSprite, backgroundXNext, 7.5f, 14f, 12.5f);
            }
        }
    }

    /**
     * Looks up every layer's region by the set's names in the gameplay atlas, for both sets.
     * Animated C frames use the C name with a -1 or -2 suffix. The index is recorded first so
     * updateScroll can skip reloads until the set changes.
     */
    private void loadTextures() {
        lastSetIndex = backgroundSets.getIndex();
        BackgroundSet current = backgroundSets.getCurrent();
        BackgroundSet next = backgroundSets.getNext();
        tileA = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundA());
        tileB = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundB());
        tileC = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundC());
        tileCFrame1 = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundC() + "-1");
        tileCFrame2 = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundC() + "-2");
        tileD = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundD());

        nextTileA = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundA());
        nextTileB = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundB());
        nextTileC = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundC());
        nextTileCFrame1 = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundC() + "-1");
        nextTileCFrame2 = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundC() + "-2");
        nextTileD = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundD());

        tileE = assets.get(Assets.gameplayAtlas).findRegion(current.getBackgroundE());
        nextTileE = assets.get(Assets.gameplayAtlas).findRegion(next.getBackgroundE());
    }

	public void render() {
        BackgroundSet current = backgroundSets.getCurrent();
        BackgroundSet next = backgroundSets.getNext();

        // A
        for(int j = 0; j < 1; j++) {
            drawTileRow(tileA, nextTileA, current.getBackgroundAX() + j * 14f, next.getBackgroundAX() + j * 14f, missingTileC);
        }

        // B
        if (tileB != null) {
            for (int j = 0; j < 2; j++) {
                drawAlternatingTiles(tileB, nextTileB, current.getBackgroundBX() + j * 14f, next.getBackgroundBX() + j * 14f, current.isShowOnlyOneBackgroundB());
            }
        }
	}

    public void updateScroll(float scrollX) {
        this.scrollX = scrollX;
        // Offsets are recomputed before any switch, so a set that becomes next during this call
        // keeps its old offsets until the following call.
        backgroundSets.getCurrent().updateBackgroundPosition(scrollX);
        backgroundSets.getNext().updateBackgroundPosition(scrollX);
        // Moves at most one set per call: at index 0, scrollX 70 advances to 1, and at index 1,
        // scrollX 65 retreats to 0. A jump past several boundaries takes several calls.
        if (scrollX >= (backgroundSets.getIndex()+1) * 70f) {
            backgroundSets.advance();
        } else if (backgroundSets.getIndex() > 0 && scrollX < backgroundSets.getIndex()*70f) {
            backgroundSets.retreat();
        }

        // If the index changed, consumeChanged is not reached, so a pending replacement flag stays
        // set and causes one more reload on a later call.
        if (lastSetIndex != backgroundSets.getIndex() || backgroundSets.consumeChanged()) {
            loadTextures();
        }
    }

    /**
     * The sequence appends the set plus a copy, then regions are reloaded; missingTileC follows
     * the added set's C name.
     */
    public void addBackgroundSet(BackgroundSet background) {
        backgroundSets.add(background);
        loadTextures();
        missingTileC = background.getBackgroundC() == null;
    }

    public void renderAnimated() {
        BackgroundSet current = backgroundSets.getCurrent();
        BackgroundSet next = backgroundSets.getNext();

        drawTopLayer(current, next);

        // The timer is drained only while a set animates, so time gathered meanwhile is spent one
        // toggle per call; with a timer of 0.25 the frame flips and 0.05 carries over.
        if(current.isAnimatedTile() || next.isAnimatedTile()) {
            if(animationTimer> frameInterval) {
                alternateFrame = !alternateFrame;
                animationTimer -= frameInterval;
            }
        }
        // Replaces the C region in place on each call; the static region returns only when
        // loadTextures runs.
        if(current.isAnimatedTile()) {
            if(alternateFrame) {
                tileC = tileCFrame1;
            } else {
                tileC = tileCFrame2;
            }
        }
        if(next.isAnimatedTile()) {
            if (alternateFrame) {
                nextTileC = nextTileCFrame1;
            } else {
                nextTileC = nextTileCFrame2;
            }
        }

        // C - this one is animated
        int start = MathUtils.floor(scrollX/14f);
        for(int j = start; j < start + 2; j++) {
            drawBackgroundRow(tileC, nextTileC, current.getBackgroundCX() + (j%5)*14f, next.getBackgroundCX() + (j%5)*14f);
        }

        // D
        start = MathUtils.floor(scrollX/3.5f);
        for(int j = start; j < start + 3; j++) {
            float backgroundDX = current.getBackgroundDX() + (j%20)*14f;
            float nextBackgroundDX = next.getBackgroundDX() + (j%20)*14f;
            // Checked by name, not by region, so a set without a D layer draws nothing here.
            if(current.getBackgroundD() != null) {
                batch.draw(tileD, backgroundDX, 0, 7f, 6.25f);
                batch.draw(tileD, backgroundDX + 7f, 0, 7f, 6.25f);
            }
            if(next.getBackgroundD() != null) {
                batch.draw(nextTileD, nextBackgroundDX, 0, 7f, 6.25f);
                batch.draw(nextTileD, nextBackgroundDX + 7f, 0f, 7f, 6.25f);
            }
        }

    }

    /**
     * Only accumulates; renderAnimated spends it in steps of frameInterval.
     */
    public void advanceAnimation(float deltaTime) {
        animationTimer += deltaTime;
    }
}
