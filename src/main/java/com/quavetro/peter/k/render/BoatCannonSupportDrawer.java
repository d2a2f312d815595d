/*
 * Draws the cannon support sprite as a fixed 1.75-by-1.5 quad at the bounds origin, ignoring the
 * bounds size; update advances the timer each frame by deltaTime.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

/**
 * Declared without public, so only code in this package can create it.
 */
class BoatCannonSupportDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("boat-cannon-support");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(sprite, gameObject.getBounds().x, gameObject.getBounds().y, 1.75f, 1.5f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
