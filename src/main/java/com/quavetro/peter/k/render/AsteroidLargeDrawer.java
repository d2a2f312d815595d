/*
 * Draws the large asteroid sprite as a fixed 3-by-3 quad shifted a quarter unit left and down from
 * the bounds origin, ignoring the bounds size; update does nothing, so timer never changes here.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class AsteroidLargeDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("asteroide-g");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Example: bounds origin (10, 5) puts the quad from (9.75, 4.75) to (12.75, 7.75).
        float offset = -0.25f;
        batch.draw(sprite, gameObject.getBounds().x + offset, gameObject.getBounds().y + offset, 3f, 3f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {

    }
}
