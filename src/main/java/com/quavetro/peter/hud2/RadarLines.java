/*
 * Draws four green lines from the edges of a rectangular area to a box that glides toward a
 * level's position on the map. setTarget records where the box is now, offsets the tag's map
 * position by the area origin and restarts the move. After a 1.5 second delay, update eases
 * current toward the target with pow2 over one second. draw shows nothing during that delay, and
 * bounds supplies only the box's width and height.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.levels.LevelTag;

public class RadarLines {

    private TextureRegion verticalLine, horizontalLine;
    private float time;
    private final Vector2 current = new Vector2();
    private final Vector2 start = new Vector2();
    private final Vector2 target = new Vector2();
    /**
     * Starts at 1, so update holds current at target until setTarget resets it to 0.
     */
    private float progress = 1;
    private float offsetX,offsetY, areaWidth, areaHeight;
    private Rectangle bounds;

    public RadarLines(TextureAtlas atlas, float x, float y, float width, float height, Rectangle bounds){
        verticalLine = atlas.findRegion("radar-vertical-line");
        horizontalLine = atlas.findRegion("radar-horizontal-line");
        this.offsetX = x;
        this.offsetY = y;
        this.areaWidth = width;
        this.areaHeight = height;
        current.set(offsetX, offsetY);
        start.set(offsetX,offsetY);
        this.bounds = bounds;
    }

    public void update(float delta){
        time += delta;
        // time is never reset, so once it passes 1.5 seconds, every later update moves the box and
        // every later draw shows the lines.
        if(time > 1.5f) {
            // progress grows by delta, so a move lasts one second. At a delta of 0.016 that is
            // about 63 frames.
            progress += delta;
            progress = Math.min(1, progress);
            current.set(Interpolation.pow2.apply(start.x, target.x, progress), Interpolation.pow2.apply(start.y, target.y, progress));
        }
    }

    public void draw(SpriteBatch batch){
        if(time > 1.5f){
            batch.setColor(Palette.GREEN);
            // Lines run from the area's edges to the box around current. Example: offsetX 10,
            // areaWidth 300, current.x 100, width 20. The right line starts at 120 with length
            // 190 and ends at 310, which is offsetX + areaWidth.
            batch.draw(horizontalLine, offsetX, current.y + bounds.height/2 - 1, current.x - offsetX, 2);
            batch.draw(horizontalLine, current.x + bounds.width, current.y + bounds.height/2 - 1, areaWidth - (current.x + bounds.width - offsetX), 2);
            // Vertical lines mirror the horizontal ones. Example: offsetY 20, areaHeight 200,
            // current.y 80 and height 20 give a top line starting at 100 with length 120, which
            // ends at 220 = offsetY + areaHeight.
            batch.draw(verticalLine, current.x + bounds.width/2 - 1, offsetY, 2, current.y - offsetY);
            batch.draw(verticalLine, current.x + bounds.width/2 - 1, current.y + bounds.height, 2, areaHeight - (current.y + bounds.height - offsetY));
            batch.setColor(Color.WHITE);
        }
    }

    public void setTarget(LevelTag tag) {
        // Starting from current rather than the old start lets a retarget during a move continue
        // from where the box is on screen.
        start.set(current.x, current.y);
        target.set(tag.getMapPositionX() + offsetX, tag.getMapPositionY() + offsetY);
        progress = 0;
    }
}
