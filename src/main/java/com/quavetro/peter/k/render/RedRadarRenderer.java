/*
 * Draws one static red-radar region at a fixed 6.5 by 5.75 size from the bounds origin, whatever
 * the size of the bounds, and reports layer 0 as PalmTreeRenderer does; update does nothing.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class RedRadarRenderer implements EntityRenderer {

	private AtlasRegion sprite;

	@Override
	public int getLayer() {
		return 0;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		sprite = atlas.findRegion("red-radar");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(sprite, me.getBounds().x, me.getBounds().y, 6.5f, 5.75f);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
	}

}
