/*
 * Draws a house object as a fixed 5-by-1 base at the bounds origin with a 5-by-4 top stacked
 * directly above it, so the whole image is 5 by 5 whatever the bounds size. While the object is
 * DYING, update advances its timer and render swaps the still top for a six-frame sequence keyed
 * by that timer. In every other state the timer keeps its value and the still top is drawn.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class ArabHouseDrawer implements EntityRenderer {
    private TextureRegion baseSprite;
    private TextureRegion topSprite;
    private Animation<TextureRegion> topFrames;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        baseSprite = atlas.findRegion("casa-arabe-base");

        topSprite = atlas.findRegion("casa-arabe-topo-1");

        // No play mode is set, so the default NORMAL mode holds the last frame: timer 0.25 gives
        // index 2 ("casa-arabe-topo-4"), and from 0.5 on it stays on "casa-arabe-topo-7".
        topFrames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion("casa-arabe-topo-2"),
                atlas.findRegion("casa-arabe-topo-3"),
                atlas.findRegion("casa-arabe-topo-4"),
                atlas.findRegion("casa-arabe-topo-5"),
                atlas.findRegion("casa-arabe-topo-6"),
                atlas.findRegion("casa-arabe-topo-7")
        });
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(baseSprite, gameObject.getBounds().x, gameObject.getBounds().y, 5, 1);

        // The top starts at y + 1, the base's height, so the two parts meet without gap or
        // overlap.
        if (gameObject.state == PlayerState.DYING) {
            batch.draw(topFrames.getKeyFrame(gameObject.timer), gameObject.getBounds().x, gameObject.getBounds().y + 1, 5, 4);
        } else {
            batch.draw(topSprite, gameObject.getBounds().x, gameObject.getBounds().y + 1, 5, 4);
        }
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        if (gameObject.state == PlayerState.DYING) {
            gameObject.timer += deltaTime;
        }
    }
}
