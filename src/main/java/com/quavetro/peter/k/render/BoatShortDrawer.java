/*
 * Builds a boat from three atlas pieces laid left to right from the bounds origin: a 1.75-wide,
 * 4-tall front, six 1-unit center segments and a 0.5-wide rear, the last two 3 units tall. The
 * whole image is 8.25 units wide and ignores the bounds size; update only advances the timer.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class BoatShortDrawer implements EntityRenderer {
    private TextureRegion rearSprite;
    private TextureRegion frontSprite;
    private TextureRegion centerSprite;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        rearSprite = atlas.findRegion("boat-rear");
        frontSprite = atlas.findRegion("boat-front");
        centerSprite = atlas.findRegion("boat-center");
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(frontSprite, gameObject.getBounds().x, gameObject.getBounds().y, 1.75f, 4f);

        // Segment i covers x + 1.75 + i to x + 2.75 + i, so the last one ends at x + 7.75.
        for (int i = 0; i < 6; i++) {
            batch.draw(centerSprite, gameObject.getBounds().x + 1.75f + i, gameObject.getBounds().y, 1, 3f);
        }

        // The 6f must equal the loop count above, or the rear would overlap the segments or leave
        // a gap after them.
        batch.draw(rearSprite, gameObject.getBounds().x + 1.75f + 6f, gameObject.getBounds().y, 0.50f, 3f);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
