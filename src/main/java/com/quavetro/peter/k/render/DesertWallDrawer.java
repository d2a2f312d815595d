/*
 * Draws a wall strip of ten atlas pieces placed side by side from the bounds origin, each offset
 * being the previous offset plus the previous piece's width, for a total width of 14.5. The layout
 * is fixed and ignores the bounds size, and with no animation the object's timer plays no part.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Static wall strip built from fixed pieces, all sharing the bounds y as their base, with heights
 * from 1.75 to 2.55; update leaves timer untouched.
 */
public class DesertWallDrawer implements EntityRenderer {
    private TextureRegion pieceSprite;
    private TextureRegion houseSprite;
    private TextureRegion divisionSprite;
    private TextureRegion gateSprite;

    @Override
    public int getLayer() {
        // Layer 0, the same as the asteroid drawers.
        return 0;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);
        pieceSprite = atlas.findRegion("desert-wall-piece");
        houseSprite = atlas.findRegion("desert-wall-house");
        divisionSprite = atlas.findRegion("desert-wall-division");
        gateSprite = atlas.findRegion("desert-wall-gate");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Widths follow the piece type: divisions are 0.5, plain pieces 1.5, the gate 2.75 and the
        // house 3.75. For example, the gate starts at 2.5 + 1.5 = 4 and the next piece at 4 + 2.75
        // = 6.75.
        float xOffset = 0f;
        batch.draw(divisionSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 0.5f, 2f);

        xOffset = 0.5f;
        batch.draw(pieceSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 1.5f, 1.75f);

        xOffset = 2f;
        batch.draw(divisionSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 0.5f, 2f);

        xOffset = 2.5f;
        batch.draw(pieceSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 1.5f, 1.75f);

        xOffset = 4f;
        batch.draw(gateSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 2.75f, 2.55f);

        xOffset = 6.75f;
        batch.draw(pieceSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 1.5f, 1.75f);

        xOffset = 8.25f;
        batch.draw(divisionSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 0.5f, 2f);

        xOffset = 8.75f;
        // The house spans 8.75 to 12.5, so the piece after it starts exactly at its right edge.
        batch.draw(houseSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 3.75f, 2.25f);

        xOffset = 12.5f;
        batch.draw(pieceSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 1.5f, 1.75f);

        xOffset = 14f;
        // The closing division ends at 14 + 0.5 = 14.5, the right edge of the strip; changing any
        // width means shifting every later xOffset by the same amount.
        batch.draw(divisionSprite, xOffset + gameObject.getBounds().x, gameObject.getBounds().y, 0.5f, 2f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
    }


}
