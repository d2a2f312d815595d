package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quavetro.peter.enemy.GameObject;

/**
 * Draws every GameObject whose spriteName is registered for it in RendererRegistry. Layer 99 or
 * higher is drawn after the tile map.
 */
public interface EntityRenderer {

	int getLayer();

	void load(AssetManager assets);

	void render(SpriteBatch batch, GameObject gameObject);

	void update(GameObject gameObject, float deltaTime);

}
