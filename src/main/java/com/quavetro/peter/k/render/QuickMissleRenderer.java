package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class QuickMissleRenderer implements EntityRenderer {

	private Animation<n> flashAnimation;
	private Animation<n> missleAnimation;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Both loops have 2 frames at 0.1 s, a 0.2 s cycle. They share me.timer, so the missile
		// frames carry on from the flash phase instead of restarting.
		flashAnimation = new Animation<n>(0.1f, new n[] { atlas.a("exclamation-point-1"),
				atlas.a("exclamation-point-2") });
		flashAnimation.setPlayMode(PlayMode.LOOP);
		missleAnimation = new Animation<n>(0.1f,
				new n[] { atlas.a("missle-1"), atlas.a("missle-2") });
		missleAnimation.setPlayMode(PlayMode.LOOP);
	}

	@Override
	public void render(l batch, GameObject me) {
		// IDLE shows the flash frames at a fixed 1 by 1. Every other state shows the missile at
		// the size of its bounds.
		if (me.state == PlayerState.IDLE) {
			batch.a(flashAnimation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, 1f, 1f);
		} else {
			batch.a(missleAnimation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, me.getBounds().width, me.getBounds().height);
		}
	}

	@Override
	public void update(GameObject me, float stateTime) {
		// The timer advances in every state, including IDLE.
		me.timer += stateTime;
	}

}
