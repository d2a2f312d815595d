/*
 * Reuses all of PeterRenderer's drawing, blinking and tilting, and only replaces its animation
 * with the peter-space frames.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;

public class PeterSpaceRenderer extends PeterRenderer {

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Thirteen 0.1 s frames run 1 to 5, back to 1, up to 4, then 5b; with LOOP_PINGPONG the
		// cycle is 24 frames or 2.4 s, and 5b at index 12 shows once per cycle, for example at
		// timer 1.25.
		animation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("peter-space-1"),
				atlas.findRegion("peter-space-2"),
				atlas.findRegion("peter-space-3"),
				atlas.findRegion("peter-space-4"),
				atlas.findRegion("peter-space-5"),
				atlas.findRegion("peter-space-4"),
				atlas.findRegion("peter-space-3"),
				atlas.findRegion("peter-space-2"),
				atlas.findRegion("peter-space-1"),
				atlas.findRegion("peter-space-2"),
				atlas.findRegion("peter-space-3"),
				atlas.findRegion("peter-space-4"),
				atlas.findRegion("peter-space-5b") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}

}
