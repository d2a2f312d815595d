/*
 * Picks one of three gameplay-atlas regions each frame from the monkey's state and facing. It
 * draws the region at the bounds position in a 1.5 by 1.5 square on layer 3. load fills the
 * regions before render uses them, and update only adds the frame time to the object's timer.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

/**
 * Like PoliceMonkey: DYING shows the dead region, otherwise facing UP picks the up region.
 */
class FlamethrowerMonkeyRenderer implements EntityRenderer {

    private TextureRegion groundRegion;
    private TextureRegion groundUpRegion;
    private TextureRegion deadRegion;

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assets) {
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        groundRegion = atlas.findRegion("flamethrower-monkey");
        groundUpRegion = atlas.findRegion("flamethrower-monkey-up");
        deadRegion = atlas.findRegion("flamethrower-monkey-dead");
    }

    @Override
    public void render(SpriteBatch batch, GameObject monkey) {
        // DYING is tested first, so a dying monkey shows the dead region whichever way it faces.
        // Every facing other than UP falls to the ground region.
        TextureRegion region = monkey.state == PlayerState.DYING ? deadRegion
                : monkey.facing == Direction.UP ? groundUpRegion : groundRegion;
        batch.draw(region, monkey.getBounds().x, monkey.getBounds().y, 1.5f, 1.5f);
    }

    @Override
    public void update(GameObject obj, float deltaTime) {
        obj.timer += deltaTime;
    }

}
