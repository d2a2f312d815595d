/*
 * Draws the small asteroid region with no animation at layer 0, the value shared with the other
 * asteroid drawers and the desert wall, while most drawers here use 3.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class AsteroidSmallDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("asteroide-p");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // The sprite sits at the bounds origin; the 0.75 size is fixed and does not follow the
        // bounds.
        batch.draw(sprite, gameObject.getBounds().x, gameObject.getBounds().y, 0.75f, 0.75f);
    }

    /**
     * Empty, so this drawer never advances the object's timer.
     */
    @Override
    public void update(GameObject gameObject, float deltaTime) {

    }
}
