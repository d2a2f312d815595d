/*
 * Draws a red car as a fixed bottom region with a top region stacked on it. The top is static
 * until the object is DYING; then it becomes a three-frame animation driven by the timer, which
 * update advances only in that state.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class RedCarRenderer implements EntityRenderer {

	private AtlasRegion bottomSprite;
	private AtlasRegion topSprite;
	private Animation<AtlasRegion> topAnimation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		bottomSprite = atlas.findRegion("red-car-bottom");
		topSprite = atlas.findRegion("red-car-top-1");
		// No play mode is set, so the library default NORMAL applies and stops on the last frame:
		// if timer is 0 when dying starts, 0.15 s gives top-3 and from 0.2 s on top-4 stays.
		topAnimation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("red-car-top-2"),
				atlas.findRegion("red-car-top-3"), atlas.findRegion("red-car-top-4") });
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		batch.draw(bottomSprite, me.getBounds().x - 1.5f, me.getBounds().y, 3.5f, .75f);
		if (me.state == PlayerState.DYING) {
			batch.draw(topAnimation.getKeyFrame(me.timer), me.getBounds().x - 1.5f, me.getBounds().y + .75f, 3.5f, 1.25f);
		} else {
			batch.draw(topSprite, me.getBounds().x - 1.5f, me.getBounds().y + .75f, 3.5f, 1.25f);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		if (me.state == PlayerState.DYING) {
			me.timer += deltaTime;
		}
	}

}
