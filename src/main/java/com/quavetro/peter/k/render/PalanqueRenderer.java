/*
 * Draws one static palanque region stretched to fill the object's bounds exactly, so the drawn
 * size follows whatever width and height the GameObject reports. There is no animation, update
 * does nothing, and the region is looked up in load, which must run before render.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class PalanqueRenderer implements EntityRenderer {

	private AtlasRegion sprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		sprite = atlas.findRegion("palanque");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(sprite, me.getBounds().x, me.getBounds().y, me.getBounds().width, me.getBounds().height);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
	}

}
