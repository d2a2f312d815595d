/*
 * Draws a ptero as a four-frame ping-pong animation at a fixed 2.5 by 1 size from the bounds
 * origin, with update advancing the object's timer every frame; PteroMindlessCannonRenderer builds
 * on it.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class PteroMindlessRenderer implements EntityRenderer {

	private Animation<AtlasRegion> animation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// At 0.1 s per frame, LOOP_PINGPONG shows 1, 2, 3, 4, 3, 2 and repeats every 0.6 s; timer
		// 0.25 gives index 2, frame 3.
		animation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("ptero-mindless-1"),
				atlas.findRegion("ptero-mindless-2"),
				atlas.findRegion("ptero-mindless-3"),
				atlas.findRegion("ptero-mindless-4") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(animation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, 2.5f, 1f);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}

}
