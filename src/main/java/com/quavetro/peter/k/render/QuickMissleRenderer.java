/*
 * Shows a quick missile in two phases chosen by state: while IDLE a 1 by 1 flashing exclamation
 * mark, and in any other state a two-frame missile animation sized to the bounds. Both animations
 * read the same object timer, which update advances every frame and this renderer never resets, so
 * the missile starts on whichever frame the timer has reached.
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

public class QuickMissleRenderer implements EntityRenderer {

	private Animation<AtlasRegion> flashAnimation;
	private Animation<AtlasRegion> missleAnimation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Each two-frame LOOP animation swaps picture every 0.1 s: timer 0.25 gives index 0, 0.35
		// gives index 1.
		flashAnimation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] { atlas.findRegion("exclamation-point-1"),
				atlas.findRegion("exclamation-point-2") });
		flashAnimation.setPlayMode(PlayMode.LOOP);
		missleAnimation = new Animation<AtlasRegion>(0.1f,
				new AtlasRegion[] { atlas.findRegion("missle-1"), atlas.findRegion("missle-2") });
		missleAnimation.setPlayMode(PlayMode.LOOP);
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		if (me.state == PlayerState.IDLE) {
			batch.draw(flashAnimation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, 1f, 1f);
		} else {
			batch.draw(missleAnimation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, me.getBounds().width, me.getBounds().height);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}

}
