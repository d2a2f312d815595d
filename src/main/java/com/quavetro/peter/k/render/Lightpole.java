/*
 * Draws a static light pole: a narrow shaft made from the same base region drawn twice, with a
 * lamp head on top. load caches the two regions from the gameplay atlas before render, and update
 * is empty.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class Lightpole implements EntityRenderer {

    private TextureRegion poleBaseRegion;
    private TextureRegion poleTopRegion;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        poleBaseRegion = atlas.findRegion("lightpole-base");
        poleTopRegion = atlas.findRegion("lightpole-top");
    }

    @Override
    public void render(SpriteBatch batch, GameObject lightpole) {
        batch.draw(poleBaseRegion,
                lightpole.getBounds().x + .5f,
                lightpole.getBounds().y,
                .25f, 2.25f);
        // The two 2.25 unit segments stack the 0.25 wide shaft at x + 0.5, from y up to y + 4.5.
        batch.draw(poleBaseRegion,
                lightpole.getBounds().x + .5f,
                lightpole.getBounds().y + 2.25f,
                .25f, 2.25f);
        // The head starts where the shaft ends, at y + 4.5, and spans x to x + 0.75, so it reaches
        // past the shaft on the left.
        batch.draw(poleTopRegion,
                lightpole.getBounds().x,
                4f + .5f + lightpole.getBounds().y,
                0.75f, 1.25f);
    }

    @Override
    public void update(GameObject obj, float deltaTime) {

    }

}
