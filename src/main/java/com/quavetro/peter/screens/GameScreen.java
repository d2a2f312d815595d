package com.quavetro.peter.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.quavetro.peter.PeterGame;

import java.util.List;

/**
 * Base screen that updates at a fixed time step and draws once a frame.
 */
public abstract class GameScreen extends ScreenAdapter 
{
	protected final PeterGame game;
	
	//related to timer
	private float accumulator;
	/**
	 * One update step, about 1/60 s.
	 */
	private final float fixedStep = 0.0167f;
	
	private GameScreen nextScreen = null;

	/**
	 * Instantiates a new game screen.
	 *
	 * @param game the game
	 */
	public GameScreen(PeterGame game) 
	{
		this.game = game;
	}

	/**
	 * Gets the required assets.
	 *
	 * @return the required assets
	 */
	public abstract List<AssetDescriptor> getRequiredAssets();
	
	/**
	 * Fixed-step update.
	 */
	protected abstract void update(float delta);
	
	/**
	 * Render during display-update cycle.
	 */
	protected abstract void draw(float delta);
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public final void render(float delta) 
	{
		// A long frame is capped at 0.25 s. With a leftover below one step, that allows at most
		// about 15 catch-up steps.
		float frameTime = Math.min(delta, 0.25f);
		accumulator += frameTime;
		// A frame shorter than fixedStep runs no step and keeps its time for the next frame. No
		// step runs once a screen switch is pending.
		while (accumulator >= fixedStep && nextScreen == null) 
		{
            update(fixedStep);
            accumulator -= fixedStep;
		}

		// Drawing runs once per frame, whatever the number of steps.
		Gdx.gl.glClearColor(0, 0, 0, 1);	
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		draw(frameTime);
		
		// The switch happens after the loop.
		if(null != nextScreen)
		{
			game.setScreen(nextScreen);
		}
	}

	@Override
	public void resume() {}
	

	protected final void setNextScreen(GameScreen next) 
	{
		this.nextScreen = next;
	}

	@Override
	public void pause() 
	{
		game.getMusic().stop();
	}

	@Override
	public void hide() {}
	
	public void unloadAssets() {}
}
