package com.quavetro.peter.background;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.utils.q;
import com.quavetro.peter.assets.Assets;

/**
 * Draws the current and next background segments; textures are cached and refreshed from
 * updateScroll.
 */
public class BackgroundRenderer {

	private final static q log = new q(
            BackgroundRenderer.class.getName(),
            3);


    private final l batch;
    private final e atlas;
    private final BackgroundSequence backgroundSets;

    n tileA;
    n tileB;
    n tileC;
    n tileCFrame1;
    n tileCFrame2;
    n tileD;

    n nextTileA;
    n nextTileB;
    n nextTileC;
    n nextTileCFrame1;
    n nextTileCFrame2;
    n nextTileD;

    private final int tileStepA = 5;
    private final int tileStepB = 20;
    private final float frameInterval = 0.2f;

    long lastTime = System.currentTimeMillis();
    int frame = 0;

    boolean missingTileC = false;

    private float scrollX = 0;
    private float animationTimer = 0;
    private boolean alternateFrame = false;

    private int lastSetIndex = 0;

    n tileE;
    n nextTileE;

    public BackgroundRenderer(l batch, e atlas, BackgroundSequence backgroundSets) {
        this.batch = batch;
        this.atlas = atlas;
        this.backgroundSets = backgroundSets;
    }

    /**
     * Draws the C layer at y 0 to 7.5 as two 7-wide halves of a 14-wide cell; either sprite may be
     * null.
     */
    private void drawBackgroundRow(n sprite, n nextSprite, float backgroundCX, float nextBackgroundX) {
        if (!missingTileC) {
            batch.e();
        }

        if(sprite != null) {
            batch.a(sprite, backgroundCX, 0, 7f, 7.5f);
            batch.a(sprite, backgroundCX + 7f, 0, 7f, 7.5f);

        }
        if(nextSprite != null) {
            batch.a(nextSprite, nextBackgroundX, 0, 7f, 7.5f);
            batch.a(nextSprite, nextBackgroundX + 7f, 0, 7f, 7.5f);
        }

        batch.h();
    }

    /**
     * Without a C layer the A layer stretches from y 0 to 25; otherwise it covers 7.5 to 25.
     */
    private void drawTileRow(n sprite, n nextSprite, float backgroundX, float nextBackgroundX, boolean missingTileC) {
        batch.e();

        float height = 17.5f;
        float startY = 7.5f;
        if (missingTileC) {
            height = 25f;
            startY = 0;
        }

        batch.a(sprite, backgroundX, startY, 14f, height);
        batch.a(sprite, backgroundX + 14, startY, 14f, height);

        batch.a(nextSprite, nextBackgroundX + 14, startY, 14f, height);

        batch.h();
    }

    private void drawMiddleTiles(BackgroundSet current, BackgroundSet next) {
        int start = f.e(scrollX/14f);
        for(int j = start; j < start + 2; j++) {
            drawLowerStrip(tileE, nextTileE, current.getBackgroundCX() + (j%5)*14f, next.getBackgroundCX() + (j%5)*14f);
        }
    }

    private void drawLowerStrip(n sprite, n nextSprite, float backgroundXThis, float backgroundXNext) {
        batch.e();
        if(sprite != null) {
            batch.a(sprite, backgroundXThis, 20f, 7f, 5f);
            batch.a(sprite, backgroundXThis + 7f, 20f, 7f, 5f);
        }
        if(nextSprite != null) {
            batch.a(nextSprite, backgroundXNext, 20f, 7f, 5f);
            batch.a(nextSprite, backgroundXNext + 7f, 20f, 7f, 5f);
        }
        batch.h();
    }

    /**
     * With caseA only one of the pair is drawn, picked by the parity of index; without it both are
     * drawn.
     */
    private void drawAlternatingTiles(n sprite, n nextSprite, float backgroundXThis, float backgroundXNext, boolean caseA) {
        int index = f.g(scrollX/70f);
        if (caseA && (index % 2 == 1) || !caseA) {
            batch.a(sprite, backgroundXThis, 7.5f, 14f, 12.5f);
        }

        if (caseA && (index % 2 == 0) || !caseA) {
            if(nextSprite != null) {
                batch.a(nextSprite, backgroundXNext, 7.5f, 14f, 12.5f);
            }
        }
    }

    private void loadTextures() {
        // Recording the index here is what stops updateScroll from reloading textures on every
        // call.
        lastSetIndex = backgroundSets.getIndex();
        BackgroundSet current = backgroundSets.getCurrent();
        BackgroundSet next = backgroundSets.getNext();
        tileA = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundA());
        tileB = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundB());
        tileC = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundC());
        tileCFrame1 = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundC() + "-1");
        tileCFrame2 = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundC() + "-2");
        tileD = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundD());

        nextTileA = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundA());
        nextTileB = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundB());
        nextTileC = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundC());
        nextTileCFrame1 = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundC() + "-1");
        nextTileCFrame2 = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundC() + "-2");
        nextTileD = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundD());

        tileE = atlas.a(Assets.gameplayAtlas).a(current.getBackgroundE());
        nextTileE = atlas.a(Assets.gameplayAtlas).a(next.getBackgroundE());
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
            // B is skipped entirely when the current set has no B texture.
            for (int j = 0; j < 2; j++) {
                drawAlternatingTiles(tileB, nextTileB, current.getBackgroundBX() + j * 14f, next.getBackgroundBX() + j * 14f, current.isShowOnlyOneBackgroundB());
            }
        }
	}

    public void updateScroll(float scrollX) {
        this.scrollX = scrollX;
        backgroundSets.getCurrent().updateBackgroundPosition(scrollX);
        backgroundSets.getNext().updateBackgroundPosition(scrollX);
        // Boundaries fall at multiples of 70, and at most one step is taken per call. Example:
        // index 1 and scroll 140 advances to 2.
        if (scrollX >= (backgroundSets.getIndex()+1) * 70f) {
            backgroundSets.advance();
        } else if (backgroundSets.getIndex() > 0 && scrollX < backgroundSets.getIndex()*70f) {
            backgroundSets.retreat();
        }

        // When the index changed, consumeChanged is skipped and its flag stays set, giving one
        // more reload on the next call.
        if (lastSetIndex != backgroundSets.getIndex() || backgroundSets.consumeChanged()) {
            loadTextures();
        }
    }

    public void addBackgroundSet(BackgroundSet background) {
        backgroundSets.add(background);
        loadTextures();
        // This depends on the set just added, not on the current one.
        missingTileC = background.getBackgroundC() == null;
    }

    public void renderAnimated() {
        BackgroundSet current = backgroundSets.getCurrent();
        BackgroundSet next = backgroundSets.getNext();

        drawMiddleTiles(current, next);

        if(current.isAnimatedTile() || next.isAnimatedTile()) {
            // Subtracting keeps the leftover time and flips at most once per call: 0.45 flips now
            // and leaves 0.25 to flip next call. The timer keeps growing while no set is animated.
            if(animationTimer> frameInterval) {
                alternateFrame = !alternateFrame;
                animationTimer -= frameInterval;
            }
        }
        // Overwrites tileC with a frame texture; the plain C region loaded earlier is not drawn
        // again until loadTextures runs.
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
        int start = f.e(scrollX/14f);
        for(int j = start; j < start + 2; j++) {
            // j%5 wraps the offset every 5 cells of 14, that is every 70 units.
            drawBackgroundRow(tileC, nextTileC, current.getBackgroundCX() + (j%5)*14f, next.getBackgroundCX() + (j%5)*14f);
        }

        // D
        start = f.e(scrollX/3.5f);
        for(int j = start; j < start + 3; j++) {
            // j%20 wraps the offset every 20 cells of 14, that is every 280 units.
            float backgroundDX = current.getBackgroundDX() + (j%20)*14f;
            float nextBackgroundDX = next.getBackgroundDX() + (j%20)*14f;
            if(current.getBackgroundD() != null) {
                batch.a(tileD, backgroundDX, 0, 7f, 6.25f);
                batch.a(tileD, backgroundDX + 7f, 0, 7f, 6.25f);
            }
            if(next.getBackgroundD() != null) {
                batch.a(nextTileD, nextBackgroundDX, 0, 7f, 6.25f);
                batch.a(nextTileD, nextBackgroundDX + 7f, 0f, 7f, 6.25f);
            }
        }

    }

    public void advanceAnimation(float deltaTime) {
        animationTimer += deltaTime;
    }
}
