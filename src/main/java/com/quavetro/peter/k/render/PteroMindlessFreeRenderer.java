/*
 * Draws a four-frame ptero animation driven by the object's timer, which update advances every
 * frame, using the width of the bounds but a fixed height of 1.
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

public class PteroMindlessFreeRenderer implements EntityRenderer {

	private Animation<AtlasRegion> animation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Four 0.1 s frames under LOOP_PINGPONG play 1, 2, 3, 4, 3, 2, a 0.6 s cycle; timer 0.45
		// gives index 4, which folds back to frame 3.
		animation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("ptero-mindless-free-1"),
				atlas.findRegion("ptero-mindless-free-2"),
				atlas.findRegion("ptero-mindless-free-3"),
				atlas.findRegion("ptero-mindless-free-4") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(animation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, me.getBounds().width, 1f);
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}
}
