/*
 * Shows a game-over frame for about three seconds of fixed steps, then leaves for the menu. show
 * picks up the font, an atlas sprite and the game-over track, and draw renders the sprite and a
 * localized line centered in a 336 by 600 world. update counts the timer down and queues a
 * LoadingScreen that leads to the MenuScreen.
 */
package com.quavetro.peter.gameplay;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.hud2.MenuScreen;

import java.util.List;

/**
 * Shows the game over text, then returns to the menu.
 */
public class GameOverScreen extends GameScreen 
{
	
	private static final Logger screenLog = new Logger(LoadingScreen.class.getName(), Logger.DEBUG);
	private BitmapFont font;
	private final SpriteBatch batch;
	private OrthographicCamera camera;
	private Viewport viewport;
	private AtlasRegion sprite;
	private final GlyphLayout layout = new GlyphLayout();
	/**
	 * Seconds left before leaving. update subtracts one 0.0167 step at a time, so the switch is
	 * queued after about 180 steps.
	 */
	private float timer = 3f;
	private AssetManager assets;

	public GameOverScreen(PeterGame game) 
	{
		super(game);
		assets = game.getAssets();
		batch = game.getBatch();
	}
	
	@Override
	public void show() 
	{
		camera = new OrthographicCamera();
		// resize centers the camera on this world, so world x 168 is the horizontal middle that
		// draw centers on.
		viewport = new FitViewport(336, 600, camera);
		font = assets.get(Assets.smartRetroFont);
		sprite = assets.get(Assets.uiAtlas).findRegion("paratrooper-monkey-ground");
		
		int index = game.getMusic().loadTrack("xm/musica-game-over-two.xm");
		game.getMusic().play(index , true, true, 0, 0);
	}

	@Override
	public void resize(int width, int height) 
	{
		// Passing true recenters the camera on the 336 by 600 world after every size change.
		viewport.update(width, height, true);
	}

	@Override
	public void update(float delta) 
	{
		timer -= delta;
		if(timer < 0)
		{
			// Once a screen is queued, GameScreen.render runs no further steps and switches after
			// drawing, so this line runs a single time.
			setNextScreen(new LoadingScreen(game, new MenuScreen(game)));
		}		
	}

	@Override
	public void resume() {}

	@Override
	public void draw(float delta) 
	{
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// A 36-wide sprite at x 150 spans 150 to 186, so it is centered on 168 like the text
		// below.
		batch.draw(sprite, 150, 340, 36, 36);
		String gameOverText = LanguageManager.getInstance().getString("game.gameover");
		layout.setText(font, gameOverText);
		font.setColor(Palette.WHITE);
		// Subtracting half the layout width centers the text on x 168; for example, a 120-wide
		// string starts at 108.
		font.draw(batch, gameOverText, 168 - layout.width / 2, 300 + layout.height);
		batch.end();
	}

	@Override
	public void hide() {}

	@Override
	public void unloadAssets() {}

	@Override
	public List<AssetDescriptor> getRequiredAssets() {
		return null;
	}

}
