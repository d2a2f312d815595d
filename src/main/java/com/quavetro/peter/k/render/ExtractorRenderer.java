/*
 * Draws the extractor region from the gameplay atlas at the object's bounds position, on layer 0.
 * load must run before render, because render draws the region that load sets.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Static layer-0 scenery filling its 8.25x5.5 bounds.
 */
class ExtractorRenderer implements EntityRenderer {

    private TextureRegion extractorRegion;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        extractorRegion = atlas.findRegion("extractor");
    }

    @Override
    public void render(SpriteBatch batch, GameObject extractor) {
        // Width and height are fixed here and are not read from the bounds, so only the x and y of
        // the bounds affect the drawing.
        batch.draw(extractorRegion,
                extractor.getBounds().x,
                extractor.getBounds().y,
                8.25f, 5.5f);
    }

    /**
     * Nothing moves or animates, so there is nothing to update.
     */
    @Override
    public void update(GameObject obj, float deltaTime) {

    }

}
