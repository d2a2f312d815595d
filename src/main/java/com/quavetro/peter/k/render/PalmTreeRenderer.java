/*
 * Draws a palm tree as two fixed-size atlas regions, a base with a wider top stacked on it, placed
 * from the object's bounds origin; update does nothing.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

class PalmTreeRenderer implements EntityRenderer {

	private AtlasRegion baseSprite;
	private AtlasRegion topSprite;

	@Override
	public int getLayer() {
		return 0;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		baseSprite = atlas.findRegion("palmtree-base");
		topSprite = atlas.findRegion("palmtree-top");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		// The 1-wide base at x + 1 is centred at x + 1.5, the middle of the 3-wide top, which
		// starts at y + 1.75, exactly the base's height.
		batch.draw(baseSprite, me.getBounds().x + 1f, me.getBounds().y, 1f, 1.75f);
		batch.draw(topSprite, me.getBounds().x, me.getBounds().y + 1.75f, 3f, 2.75f);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
	}

}
