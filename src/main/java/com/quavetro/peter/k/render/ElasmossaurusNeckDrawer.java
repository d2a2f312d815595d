/*
 * Draws the neck as a fixed 2.5-by-8 quad starting one unit left of the bounds x and at the bounds
 * y, ignoring the bounds size; update advances the timer every frame by deltaTime.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class ElasmossaurusNeckDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("elasmossaurus-neck");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        // With bounds x = 5 the neck covers x from 4 to 6.5.
        batch.draw(sprite, gameObject.getBounds().x - 1f, gameObject.getBounds().y, 2.5f, 8f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
