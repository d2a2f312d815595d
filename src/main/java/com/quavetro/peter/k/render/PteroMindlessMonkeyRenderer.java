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

/**
 * Reuses the pterosaur frames plus the paratrooper's ground and dead sprites, which are looked up
 * by the same atlas names.
 */
public class PteroMindlessMonkeyRenderer implements EntityRenderer {

	private Animation<n> animation;
	private n groundSprite;
	private n deadSprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		animation = new Animation<n>(0.1f, new n[] {
				atlas.a("ptero-mindless-1"),
				atlas.a("ptero-mindless-2"),
				atlas.a("ptero-mindless-3"),
				atlas.a("ptero-mindless-4") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
		groundSprite = atlas.a("paratrooper-monkey-ground");
		deadSprite = atlas.a("paratrooper-monkey-dead");
	}

	@Override
	public void render(l batch, GameObject me) {
		// While DYING only deadSprite is passed. The pterosaur frames are skipped entirely.
		if ((me.state == PlayerState.DYING)) {
			// Both monkey sprites sit 0.4 right and 0.4 up from the bounds origin, at 1.5 by 2.5.
			batch.a(deadSprite, me.getBounds().x + .4f, me.getBounds().y + .4f, 1.5f, 2.5f);
		} else {
			batch.a(groundSprite, me.getBounds().x + .4f, me.getBounds().y + .4f, 1.5f, 2.5f);
			batch.a(animation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, me.getBounds().width, 1f);
		}
	}

	@Override
	public void update(GameObject me, float stateTime) {
		me.timer += stateTime;

	}

}
