/*
 * Picks one of four pictures for a paratrooper monkey each frame: a dead sprite while DYING, one
 * of two ground sprites when grounded, chosen by whether it faces UP, and otherwise a long
 * airborne animation. Every picture is shifted half a unit left of the bounds, and the airborne
 * one is drawn 2.5 tall instead of 1.5. update advances the object's timer every frame, and only
 * the airborne animation reads it.
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.PlayerState;

public class ParatrooperMonkeyRenderer implements EntityRenderer {

	private Animation<AtlasRegion> flyFrames;
	private AtlasRegion groundSprite;
	private AtlasRegion groundUpSprite;
	private AtlasRegion deadSprite;

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public void load(AssetManager assets) {
		TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
		// Sixteen 0.1 s frames: twelve alternating 1 and 2, then 3, 4, 3, 4. LOOP_PINGPONG runs
		// forward then back, a 30-frame or 3.0 s cycle, so at timer 1.25 the index is 12
		// (paratrooper-monkey-3) and at 1.65 the index 16 folds back to 14, again frame 3.
		flyFrames = new Animation<AtlasRegion>(0.1f, new AtlasRegion[] {
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-1"),
				atlas.findRegion("paratrooper-monkey-2"),
				atlas.findRegion("paratrooper-monkey-3"),
				atlas.findRegion("paratrooper-monkey-4"),
				atlas.findRegion("paratrooper-monkey-3"),
				atlas.findRegion("paratrooper-monkey-4") });
		flyFrames.setPlayMode(PlayMode.LOOP_PINGPONG);
		groundSprite = atlas.findRegion("paratrooper-monkey-ground");
		groundUpSprite = atlas.findRegion("paratrooper-monkey-ground-up");
		deadSprite = atlas.findRegion("paratrooper-monkey-dead");
	}

	@Override
	public void render(SpriteBatch batch, GameObject me) {
		// DYING is checked first, so a dying object shows deadSprite even when grounded is
		// set.
		if (me.state == PlayerState.DYING) {
			batch.draw(deadSprite, me.getBounds().x - 0.5f, me.getBounds().y, 1.5f, 1.5f);
		} else if (me.grounded) {
			if (me.facing == Direction.UP) {
				batch.draw(groundUpSprite, me.getBounds().x - 0.5f, me.getBounds().y, 1.5f, 1.5f);
			} else {
				batch.draw(groundSprite, me.getBounds().x - 0.5f, me.getBounds().y, 1.5f, 1.5f);
			}
		} else {
			batch.draw(flyFrames.getKeyFrame(me.timer), me.getBounds().x - 0.5f, me.getBounds().y, 1.5f, 2.5f);
		}
	}

	@Override
	public void update(GameObject me, float deltaTime) {
		me.timer += deltaTime;
	}

}
