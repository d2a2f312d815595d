/*
 * Draws a mounted police monkey and switches to a dead-monkey region once the object is DYING.
 * load caches both regions from the gameplay atlas before render. update advances the timer every
 * frame, while render chooses the region by state alone.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

class MountedPoliceMonkey implements EntityRenderer {

    private TextureRegion mountedMonkeyRegion;
    private TextureRegion deadMonkeyRegion;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        mountedMonkeyRegion = atlas.findRegion("police-mounted-monkey");
        deadMonkeyRegion = atlas.findRegion("police-monkey-dead");
    }

    @Override
    public void render(SpriteBatch batch, GameObject monkey) {
        // Both branches use the same 1.25 by 1.5 box, half a unit left of the bounds, so swapping
        // regions on death neither moves nor resizes the sprite.
        if (monkey.state == PlayerState.DYING) {
            batch.draw(deadMonkeyRegion,
                    monkey.getBounds().x - 0.5f,
                    monkey.getBounds().y,
                    1.25f, 1.5f);
        } else {
            batch.draw(mountedMonkeyRegion,
                    monkey.getBounds().x - 0.5f,
                    monkey.getBounds().y,
                    1.25f, 1.5f);
        }
    }

    @Override
    public void update(GameObject obj, float deltaTime) {
        obj.timer += deltaTime;
    }

}
