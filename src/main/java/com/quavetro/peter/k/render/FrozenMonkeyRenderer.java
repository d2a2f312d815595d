/*
 * Draws a frozen monkey from two gameplay-atlas regions at its bounds position in a 1.5 by 1.5
 * square on layer 3, choosing the region by state each frame. load must run before render, and
 * update only adds the frame time to the object's timer.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

/**
 * The monkey in its ice, and the dead region while DYING.
 */
class FrozenMonkeyRenderer implements EntityRenderer {

    private TextureRegion frozenRegion;
    private TextureRegion deadRegion;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        frozenRegion = atlas.findRegion("frozen-monkey");
        deadRegion = atlas.findRegion("frozen-monkey-dead");
    }

    @Override
    public void render(SpriteBatch batch, GameObject monkey) {
        // Only DYING shows the dead region; every other state, DEAD included, shows the monkey in
        // its ice.
        batch.draw(monkey.state == PlayerState.DYING ? deadRegion : frozenRegion,
                monkey.getBounds().x, monkey.getBounds().y, 1.5f, 1.5f);
    }

    @Override
    public void update(GameObject obj, float deltaTime) {
        obj.timer += deltaTime;
    }

}
