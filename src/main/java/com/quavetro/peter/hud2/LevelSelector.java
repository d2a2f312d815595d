/*
 * Runs the level-select map. It builds the map decorations, decides from saved progress which
 * levels are playable and which is selected, and moves the selection when the map is touched or
 * the arrow methods are called. update and draw forward to the owned parts each frame and pass the
 * current selection to the preview panel and the markers. selectLevel is the one place the
 * selection changes, and it keeps the radar lines and the preview panel in step with
 * selectedLevel.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.data.GameData;
import com.quavetro.peter.levels.LevelTag;

public class LevelSelector {


    private final PeterGame game;

    private final Array<LevelTag> levels;
    private final float originX;
    private final float originY;
    private PangeaBackground backgroundMap;
    private RadarLines radarLines;
    private SignMeter signMeter;
    private LevelSelectPanel levelPreview;
    private LevelMarkers levelMarkers;
    private NextMissionLabel nextMissionLabel;

    private final float panelWidth = 272;
    private final float panelHeight = 318;
    /**
     * The same 24x32 rectangle is passed to radarLines and levelMarkers and also used by
     * handleTouch, so all three share one instance.
     */
    private final Rectangle hitBounds = new Rectangle(0, 0, 24, 32);
    /**
     * Seconds since construction, added up in update; drawRevealWipe clamps it at 1, so the wipe
     * is finished after one second.
     */
    private float elapsed = 0;
    private LevelTag selectedLevel;
    private TextureRegion screenshotRegion;

    public LevelSelector(PeterGame game, TextureAtlas atlas, BitmapFont font, GlyphLayout layout, Array<LevelTag> levels, float originX, float originY) {
        this.game = game;
        this.levels = levels;
        this.originX = originX;
        // The map-based panels use this origin, raised by 8. levelPreview and nextMissionLabel get
        // the unshifted constructor arguments, so they sit 8 units lower relative to it.
        this.originY = originY + 8;
        backgroundMap = new PangeaBackground(atlas);
        radarLines = new RadarLines(atlas, this.originX, this.originY, panelWidth, panelHeight, hitBounds);
        signMeter = new SignMeter(atlas, this.originX, this.originY + 6);
        levelPreview = new LevelSelectPanel(atlas, levels, originX + 184, originY);
        levelMarkers = new LevelMarkers(atlas, levels, this.originX, this.originY, hitBounds);
        nextMissionLabel = new NextMissionLabel(font, layout, originX, originY + panelHeight + 36, "pangea.nextmission");
        screenshotRegion = atlas.findRegion("screenshot-frame");
        GameData gameData = game.getGameData();
        refreshProgress(gameData);
    }

    /**
     * Slides an opaque black screenshot-frame rectangle 336 units to the right over the first
     * second, uncovering what was drawn beneath it. At elapsed 0.5 the offset is 168, so the
     * rectangle starts at originX + 136; from one second on it sits at originX + 304. Blending is
     * off so the region covers fully, and the colour is reset to white because the batch keeps its
     * tint for later draws.
     */
    private void drawRevealWipe(SpriteBatch batch) {
        batch.setColor(Color.BLACK);
        batch.disableBlending();
        float slideDistance = 336;
        float factor = Math.min(elapsed, 1);
        float slideOffset = Interpolation.linear.apply(0, slideDistance, factor);
        batch.draw(screenshotRegion, originX + slideOffset - 32, originY - 24, 336, 344);
        batch.enableBlending();
        batch.setColor(Color.WHITE);
    }

    /**
     * Finds the highest index among completed levels by matching each completed file name against
     * every tag. It then enables every tag up to one past that index and selects that next level,
     * or falls back to the highest completed level when no tag has the next index. Example:
     * completed indices 0 and 2 give 2, enable indices 0 to 3 and select 3, or select 2 if no
     * index 3 exists. The fallback check assumes selectedLevel is still null, which holds when
     * this runs from the constructor.
     */
    private void refreshProgress(GameData gameData) {
        int maxCompletedIndex = 0;
        for (String completedLevel : gameData.getCompletedLevels()) {
            for (LevelTag tag : levels) {
                if (tag.getLevelJsonFile().equals(completedLevel)) {
                    maxCompletedIndex = Math.max(maxCompletedIndex, tag.getLevelIndex());
                }
            }
        }

        for (LevelTag tag : levels) {
            // With nothing completed, maxCompletedIndex stays 0, so indices 0 and 1 are enabled.
            tag.setEnabled(tag.getLevelIndex() <= maxCompletedIndex + 1);
        }

        for (LevelTag tag : levels) {
            if (maxCompletedIndex + 1 == tag.getLevelIndex()) {
                selectLevel(tag);
                break;
            }
        }
        if (selectedLevel == null) {
            for (LevelTag tag : levels) {
                if (maxCompletedIndex == tag.getLevelIndex()) {
                    selectLevel(tag);
                    break;
                }
            }
        }
    }

    /**
     * The preview panel receives the saved score stored under the level's JSON file name.
     */
    private void selectLevel(LevelTag tag) {
        selectedLevel = tag;
        radarLines.setTarget(selectedLevel);
        levelPreview.reset(selectedLevel, game.getLevelScore(selectedLevel.getLevelJsonFile()));
    }

    public void refreshLabels() {
        nextMissionLabel.refresh();
        levelPreview.refreshLabels(levels);
    }

    public void update(float delta) {
        elapsed += delta;
        radarLines.update(delta);
        if (getSelectedLevel() != null) {
            levelPreview.update(getSelectedLevel(), delta);
            levelMarkers.setSelectedTag(getSelectedLevel());
        }
        levelMarkers.update(delta);
        signMeter.update(delta);
        nextMissionLabel.update(delta);
    }

    /**
     * Draw order sets the layering: the wipe covers the background, the label and the radar lines,
     * but not the preview frame, markers, preview text or sign meter drawn after it.
     */
    public void draw(SpriteBatch batch, BitmapFont font, GlyphLayout layout) {
        backgroundMap.draw(batch, originX, originY);
        nextMissionLabel.draw(batch);
        radarLines.draw(batch);
        drawRevealWipe(batch);
        levelPreview.drawFrame(batch);
        levelMarkers.draw(batch);
        if (getSelectedLevel() != null) {
            levelPreview.draw(font, layout, batch, getSelectedLevel());
        }
        signMeter.draw(batch);
    }

    /**
     * Moves the shared hit rectangle to each enabled, unselected tag's map position plus the
     * origin and tests the world-space point. The first hit becomes the selection, and true tells
     * the caller the tap was used. A tap on the already selected level returns false.
     */
    public boolean handleTouch(Vector3 unprojected) {
        for (LevelTag tag : levels) {
            if (tag != selectedLevel && tag.isEnabled()) {
                hitBounds.setPosition(tag.getMapPositionX() + originX, tag.getMapPositionY() + originY);
                if (hitBounds.contains(unprojected.x, unprojected.y)) {
                    selectLevel(tag);
                    return true;
                }
            }
        }
        return false;
    }

    public LevelTag getSelectedLevel() {
        return selectedLevel;
    }

    /**
     * Moves to the tag whose index is one higher, but only if that tag is enabled; otherwise the
     * selection stays. With nothing selected it takes the first array element, whatever its index.
     */
    public void selectNextLevel() {
        if (getSelectedLevel() != null) {
            for (LevelTag tag : levels) {
                if (tag.getLevelIndex() == getSelectedLevel().getLevelIndex() + 1) {
                    if (tag.isEnabled()) {
                        selectLevel(tag);
                        break;
                    }
                }
            }
        } else {
            if (levels.size > 0) {
                selectLevel(levels.get(0));
            }
        }
    }

    /**
     * Mirrors selectNextLevel with index minus one; at the lowest index nothing matches and the
     * selection stays.
     */
    public void selectPreviousLevel() {
        if (getSelectedLevel() != null) {
            for (LevelTag tag : levels) {
                if (tag.getLevelIndex() == getSelectedLevel().getLevelIndex() - 1) {
                    if (tag.isEnabled()) {
                        selectLevel(tag);
                        break;
                    }
                }
            }
        } else {
            if (levels.size > 0) {
                selectLevel(levels.get(0));
            }
        }
    }
}
