/*
 * Draws one life bar unit stretched to the object's bounds at layer 99, the highest value among
 * these drawers. Render tints with the palette's white and turns blending off for the draw. It
 * then turns blending back on and sets the libGDX Color.WHITE tint, so later draws on the same
 * batch get blending and that tint.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class LifeBarDrawer implements EntityRenderer {
    private TextureRegion sprite;

    @Override
    public int getLayer() {
        return 99;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        sprite = atlas.findRegion("lifebarunit");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.setColor(Palette.WHITE);
        // Blending is off while the opaque flash is drawn, as for the other solid rectangles.
        batch.disableBlending();

        batch.draw(sprite, gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);

        batch.enableBlending();
        batch.setColor(Color.WHITE);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        // The timer only grows while DYING; in every other state it keeps its value.
        if (gameObject.state == PlayerState.DYING) {
            gameObject.timer += deltaTime;
        }
    }
}
