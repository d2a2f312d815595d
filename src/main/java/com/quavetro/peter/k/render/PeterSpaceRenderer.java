package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.assets.Assets;

/**
 * Timing, blink and tilt are inherited unchanged; only the frame list differs.
 */
public class PeterSpaceRenderer extends PeterRenderer {

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// This mirrors the parent's 13-frame order, ending in the "5b" frame. Edit both lists
		// together, or the two cycles differ in length.
		animation = new Animation<n>(0.1f, new n[] {
				atlas.a("peter-space-1"),
				atlas.a("peter-space-2"),
				atlas.a("peter-space-3"),
				atlas.a("peter-space-4"),
				atlas.a("peter-space-5"),
				atlas.a("peter-space-4"),
				atlas.a("peter-space-3"),
				atlas.a("peter-space-2"),
				atlas.a("peter-space-1"),
				atlas.a("peter-space-2"),
				atlas.a("peter-space-3"),
				atlas.a("peter-space-4"),
				atlas.a("peter-space-5b") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}

}
