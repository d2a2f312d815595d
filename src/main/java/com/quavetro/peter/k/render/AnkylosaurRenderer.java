/*
 * Draws the ankylosaur object either as one static sprite or, while its state is ATTACKING, as a
 * looping four-frame ball animation. update advances the object's own timer every frame to drive
 * that animation. Both come from the gameplay atlas in load, which must run before render.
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
import com.quavetro.peter.world.PlayerState;

public class AnkylosaurRenderer implements EntityRenderer {

	private AtlasRegion sprite;
	private Animation<AtlasRegion> ballAnimation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		sprite = atlas.findRegion("ankylosaur");
		// Each of the four frames lasts 0.05 s, so the LOOP cycle is 0.2 s; at timer 0.12 the
		// index is 2, giving ankylosaur-ball3.
		ballAnimation = new Animation<AtlasRegion>(0.05f, new AtlasRegion[] {
				atlas.findRegion("ankylosaur-ball1"),
				atlas.findRegion("ankylosaur-ball2"),
				atlas.findRegion("ankylosaur-ball3"),
				atlas.findRegion("ankylosaur-ball4"), });
		ballAnimation.setPlayMode(PlayMode.LOOP);
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		if (me.state == PlayerState.ATTACKING) {
			batch.draw(ballAnimation.getKeyFrame(me.timer), me.getBounds().x - .25f, me.getBounds().y - .25f, 2.0f, 2.0f);
		} else {
			batch.draw(sprite, me.getBounds().x - 1, me.getBounds().y, 6, 1.5f);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}

}
