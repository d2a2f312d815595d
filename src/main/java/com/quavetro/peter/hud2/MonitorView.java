/*
 * Draws a tiled monitor frame, with a navigation strip under it, around the level selector, and
 * forwards update, touch and level-step calls to that selector. draw renders the selector first
 * and then the nav panel and the frame, so the frame covers the selector's edges. drawOverlay
 * draws the frame alone, for pages without the map.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.levels.LevelTag;

public class MonitorView {

    private final float frameWidth = 336;
    private final float navHeight = 44;
    private final float frameHeight = 400;
    private LevelSelector selector;
    private final BitmapFont font;
    private final GlyphLayout layout;
    private final float posX;
    private final float posY;
    /**
     * 25 rows of 16 units make up the 400-unit frame height, and 336 / 16 gives 21 bottom columns.
     */
    private final int sideTileCount = Math.round(25);
    private final int bottomTileCount = Math.round(frameWidth / 16);
    private final TextureRegion bottomTile;
    private final TextureRegion bottomTile2;
    private final TextureRegion sideTile;
    private final TextureRegion neCornerTile;
    private final TextureRegion nwCornerTile;
    private final TextureRegion seCornerTile;
    private final TextureRegion swCornerTile;
    private final TextureRegion navPanelRegion;
    private final TextureRegion leftDetail;
    private final TextureRegion rightDetail;

    public MonitorView(PeterGame game, TextureAtlas atlas, BitmapFont font, GlyphLayout layout, Array<LevelTag> levels, float posX, float posY) {


        bottomTile = atlas.findRegion("monitor-bottom");
        bottomTile2 = atlas.findRegion("monitor-bottom-2");
        sideTile = atlas.findRegion("monitor-side");
        neCornerTile = atlas.findRegion("monitor-ne");
        nwCornerTile = atlas.findRegion("monitor-nw");
        seCornerTile = atlas.findRegion("monitor-se");
        swCornerTile = atlas.findRegion("monitor-sw");
        navPanelRegion = atlas.findRegion("monitor-navigation-panel");
        leftDetail = atlas.findRegion("monitor-left-detail");
        rightDetail = atlas.findRegion("monitor-right-detail");

        this.posX = posX;
        this.posY = posY;

        // The selector sits 32 units right of and 68 units above the monitor origin.
        selector = new LevelSelector(game, atlas, font, layout, levels, posX + 32, posY + 68);

        this.font = font;
        this.layout = layout;
    }


    /**
     * The frame starts at posY + 44, just above the nav panel, and is drawn with blending off so
     * its tiles are opaque. Side columns sit at posX and posX + 320. Corners are drawn after the
     * rows, so they replace the row tiles at those spots.
     */
    private void drawFrame(SpriteBatch batch) {
        float y = posY + navHeight;

        batch.disableBlending();

        for (int i = 0; i < sideTileCount; i++) {
            batch.draw(sideTile, posX, y + i * 16, 16f, 16f);
            batch.draw(sideTile, posX + frameWidth - 16, y + i * 16, 16f, 16f);
        }

        for (int i = 0; i < bottomTileCount; i++) {
            batch.draw(bottomTile, posX + i * 16, y, 16f, 16f);
            // Columns 4, 10 and 16 of the top row, at x 64, 160 and 256, use the alternate tile.
            if (i == 4 || i == 10 || i == 16) {
                batch.draw(bottomTile2, posX + i * 16, y + frameHeight - 16, 16, 16);
            } else {
                batch.draw(bottomTile, posX + i * 16, y + frameHeight - 16, 16, 16);
            }
        }

        batch.draw(nwCornerTile, posX, y + frameHeight - 16, 16, 16);
        batch.draw(neCornerTile, posX + frameWidth - 16, y + frameHeight - 16, 16, 16);
        batch.draw(swCornerTile, posX, y, 16, 16);
        batch.draw(seCornerTile, posX + frameWidth - 16, y, 16, 16);

        // Each detail is drawn upright at y + 200 and again flipped vertically at y + 136, forming
        // a mirrored strip 128 units high. flip changes the region itself, so it is flipped back
        // straight away to leave it upright for the next call.
        batch.draw(leftDetail, posX + 12, y +200, 8, 64);
        leftDetail.flip(false, true);
        batch.draw(leftDetail, posX + 12, y +200-64, 8, 64);
        leftDetail.flip(false, true);

        // posX + 316 puts the right detail 12 units in from the frame's right edge, mirroring the
        // left detail at posX + 12.
        batch.draw(rightDetail, posX + frameWidth-4- 16, y +200, 8, 64);
        rightDetail.flip(false, true);
        batch.draw(rightDetail, posX + frameWidth-4- 16, y +200-64, 8, 64);
        rightDetail.flip(false, true);

        batch.enableBlending();
    }

    private void drawNavPanel(SpriteBatch batch) {
        batch.draw(navPanelRegion, posX, posY, frameWidth, navHeight);
    }

    public void refreshLabels() {
        selector.refreshLabels();
    }

    public void update(float delta) {
        selector.update(delta);
    }

    public void draw(SpriteBatch batch) {
        selector.draw(batch, font, layout);
        drawNavPanel(batch);
        drawFrame(batch);
    }

    public boolean handleTouch(Vector3 touchPoint) {
        return selector.handleTouch(touchPoint);
    }

    public LevelTag getSelectedLevel() {
        return selector.getSelectedLevel();
    }

    public void drawOverlay(SpriteBatch batch) {
        drawFrame(batch);
    }

    public void selectNextLevel() {
        selector.selectNextLevel();
    }

    public void selectPreviousLevel() {
        selector.selectPreviousLevel();
    }
}
