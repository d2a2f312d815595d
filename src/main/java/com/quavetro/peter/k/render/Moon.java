/*
 * Draws a static moon as one 5.5 unit square, shifted half a unit right of the object's bounds.
 * load caches the region from the gameplay atlas before render, and update is empty, so the moon
 * never changes.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class Moon implements EntityRenderer {

    private TextureRegion moonRegion;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        moonRegion = atlas.findRegion("moon");
    }

    @Override
    public void render(SpriteBatch batch, GameObject moon) {
        batch.draw(moonRegion,
                .5f + moon.getBounds().x,
                moon.getBounds().y,
                5.5f, 5.5f);
    }

    @Override
    public void update(GameObject obj, float deltaTime) {

    }

}
