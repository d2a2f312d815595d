/*
 * Extends the ptero renderer with a cannon region drawn beneath it: load calls super.load first so
 * the ptero animation exists, and render draws the cannon before calling super.render so the ptero
 * covers it where they overlap. Timer handling is inherited.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class PteroMindlessCannonRenderer extends PteroMindlessRenderer {

	AtlasRegion cannonSprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		super.load(assets);
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		cannonSprite = atlas.findRegion("ptero-cannon");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(cannonSprite, me.getBounds().x + .5f, me.getBounds().y + .25f, 1.25f, .75f);
		super.render(batch, me);
	}

}
