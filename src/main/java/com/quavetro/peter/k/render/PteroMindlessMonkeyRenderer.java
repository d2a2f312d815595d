/*
 * Draws a monkey riding a ptero: while the object is not DYING it draws the paratrooper monkey's
 * ground region and then the ptero animation over it, and while DYING only the paratrooper dead
 * region at the same offset. update advances the timer in every state, though the dying picture is
 * static.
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

public class PteroMindlessMonkeyRenderer implements EntityRenderer {

	private Animation<AtlasRegion> animation;
	private AtlasRegion groundSprite;
	private AtlasRegion deadSprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Same frames and timing as PteroMindlessRenderer: a 0.6 s ping-pong over frames 1 to 4.
		animation = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("ptero-mindless-1"),
				atlas.findRegion("ptero-mindless-2"),
				atlas.findRegion("ptero-mindless-3"),
				atlas.findRegion("ptero-mindless-4") });
		animation.setPlayMode(PlayMode.LOOP_PINGPONG);
		groundSprite = atlas.findRegion("paratrooper-monkey-ground");
		deadSprite = atlas.findRegion("paratrooper-monkey-dead");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		if ((me.state == PlayerState.DYING)) {
			batch.draw(deadSprite, me.getBounds().x + .4f, me.getBounds().y + .4f, 1.5f, 2.5f);
		} else {
			batch.draw(groundSprite, me.getBounds().x + .4f, me.getBounds().y + .4f, 1.5f, 2.5f);
			// Drawn after the monkey so the ptero overlaps it; its width follows the bounds and
			// its height is fixed at 1.
			batch.draw(animation.getKeyFrame(me.timer), me.getBounds().x, me.getBounds().y, me.getBounds().width, 1f);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;

	}

}
