/*
 * Draws the level markers on a map and reveals them one by one over time. update only adds elapsed
 * time; draw shows each enabled tag once that time is reached and places it at the map offset plus
 * the tag's own position. The selected tag gets red and yellow arrows sized by markerBounds, plus
 * a satellite picture if it is a satellite. Other tags get a satellite frame or grey arrows.
 * setSelectedTag picks the highlighted tag, which is compared with equals.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.levels.LevelTag;

public class LevelMarkers {
    private final TextureRegion arrowTop, arrowBottom, satelliteTexture, satelliteFrameTexture;
    private final Array<LevelTag> levelTags;
    private final float offsetX, offsetY;
    /**
     * Seconds added up by update; nothing here resets it, so markers that have appeared stay
     * shown.
     */
    private float time;
    private LevelTag selectedTag;
    private final Rectangle markerBounds;

    public LevelMarkers(TextureAtlas skinAtlas, Array<LevelTag> levelTags, float mapOffsetX, float mapOffsetY, Rectangle markerBounds) {
        arrowTop = skinAtlas.findRegion("arrow-top");
        arrowBottom = skinAtlas.findRegion("arrow-bottom");
        satelliteTexture = skinAtlas.findRegion("satelite");
        satelliteFrameTexture = skinAtlas.findRegion("satelite-frame");

        this.levelTags = levelTags;
        this.offsetX = mapOffsetX;
        this.offsetY = mapOffsetY;
        this.markerBounds = markerBounds;
    }

    /**
     * A null selectedTag means no tag is highlighted.
     */
    private boolean isSelected(LevelTag tag) {
        return selectedTag != null && selectedTag.equals(tag);
    }
    public void update(float delta) {
        time += delta;
    }

    public void draw(SpriteBatch b) {

        // Example: level index 5 appears once time reaches 5 / 10 + 1 = 1.5 seconds, and index 0
        // appears after 1 second.
        for (LevelTag tag : levelTags) {
            // markers appear one after another, a tenth of a second apart
            if (tag.isEnabled() && tag.getLevelIndex() / 10f + 1 <= time) {
                if (isSelected(tag)) {
                    // The tint applies to the following draws, so the colour is set before each
                    // arrow half.
                    b.setColor(Palette.RED);
                    b.draw(arrowBottom, offsetX + tag.getMapPositionX(), offsetY + tag.getMapPositionY(), markerBounds.width, markerBounds.height);
                    b.setColor(Palette.YELLOW);
                    b.draw(arrowTop, offsetX + tag.getMapPositionX(), offsetY + tag.getMapPositionY(), markerBounds.width, markerBounds.height);
                    // The colour goes back to white before the satellite, so the picture is drawn
                    // untinted.
                    b.setColor(Color.WHITE);
                    if (tag.isSatellite()) {
                        // The 84 by 70 satellite is shifted by -17 and -20 so that it surrounds
                        // the arrow's position.
                        b.draw(satelliteTexture, offsetX + tag.getMapPositionX() - 17, offsetY + tag.getMapPositionY() - 20, 84, 70);
                    }
                } else {
                    if (tag.isSatellite()) {
                        b.draw(satelliteFrameTexture, offsetX + tag.getMapPositionX() - 17, offsetY + tag.getMapPositionY() - 20, 84, 70);
                    } else {
                        // Unselected arrows use a fixed 24 by 32 size, while the selected branch
                        // takes its size from markerBounds.
                        b.setColor(Palette.LIGHT_GRAY);
                        b.draw(arrowBottom, offsetX + tag.getMapPositionX(), offsetY + tag.getMapPositionY(), 24, 32);
                        b.setColor(Palette.DARK_GRAY);
                        b.draw(arrowTop, offsetX + tag.getMapPositionX(), offsetY + tag.getMapPositionY(), 24, 32);
                    }
                }
            }
        }
        // Restores white after the loop, because an unselected arrow leaves the batch tinted dark
        // grey.
        b.setColor(Color.WHITE);
    }

    public void setSelectedTag(LevelTag selectedTag) {
        this.selectedTag = selectedTag;
    }

}
