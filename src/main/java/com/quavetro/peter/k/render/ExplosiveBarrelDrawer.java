/*
 * Draws one still barrel region stretched to exactly the object's bounds, so a change in bounds
 * resizes the sprite; the class has package-only visibility.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class ExplosiveBarrelDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("explosive-barrel");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // Unlike the boat and asteroid drawers, width and height come from the bounds rather than
        // fixed numbers.
        batch.draw(sprite, gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);
    }

    /**
     * No animation, so timer is left unchanged.
     */
    @Override
    public void update(GameObject gameObject, float deltaTime) {
    }
}
