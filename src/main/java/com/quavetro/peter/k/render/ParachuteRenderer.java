/*
 * Draws the parachute as one static 1.5 by 1.5 region anchored at the object's bounds origin,
 * ignoring the size of the bounds.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class ParachuteRenderer implements EntityRenderer {

	private AtlasRegion sprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		sprite = atlas.findRegion("parachute");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(sprite, me.getBounds().x, me.getBounds().y, 1.5f, 1.5f);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		// The object's timer advances only while its state is DYING; in every other state update
		// leaves it unchanged.
		if (me.state == PlayerState.DYING) {
			me.timer += deltaTime;
		}
	}

}
