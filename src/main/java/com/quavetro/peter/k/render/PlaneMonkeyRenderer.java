/*
 * Draws a plane monkey as a static chassis plus a rotor region that is mirrored vertically on
 * alternate 0.1 s intervals of the object's timer, which update advances every frame.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class PlaneMonkeyRenderer implements EntityRenderer {

	private final float rotorInterval = 0.1f;
	private AtlasRegion chassisSprite;
	private AtlasRegion rotorSprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		chassisSprite = atlas.findRegion("plane-monkey-chassi");
		rotorSprite = atlas.findRegion("plane-monkey-heli");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(chassisSprite, me.getBounds().x + .25f, me.getBounds().y - .5f, 3.75f, 2f);
		// timer % 0.2 above 0.1 selects the mirrored half: timer 0.35 gives 0.15, mirrored; 0.42
		// gives 0.02, not mirrored.
		boolean localFlip = ((me.timer % (rotorInterval * 2)) > rotorInterval);
		// flip the rotor on every other interval and flip it back after drawing
		if (localFlip) {
			rotorSprite.flip(false, true);
		}
		batch.draw(rotorSprite, me.getBounds().x, me.getBounds().y, 0.25f, 1.5f);
		// flip changes rotorSprite itself; without this undo the region would carry its mirrored
		// state into the next render and the alternation would invert.
		if (localFlip) {
			rotorSprite.flip(false, true);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}

}
