/*
 * Plays a cutscene described by a JSON file, then moves on to another screen. The constructor
 * reads the JSON and the localized skip label, and show builds a CutscenePlayer from that data and
 * starts its music track. update advances the player and a hold-to-skip timer, and draw overlays
 * the label and a shrinking bar while the screen is touched. A regular cutscene then goes straight
 * to the menu, while a final one waits up to 30 seconds, or for a skip, before going to the logo
 * screen.
 */
package com.quavetro.peter.screens.cutscene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.cutscenes.CutsceneJson;
import com.quavetro.peter.cutscenes.CutsceneLoader;
import com.quavetro.peter.cutscenes.CutscenePlayer;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.screens.logo.LogoScreen;
import com.quavetro.peter.hud2.MenuScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a cutscene; holding the screen skips it.
 */
public class CutsceneScreen extends GameScreen 
{
	private final String skipText;
	private CutscenePlayer cutscenePlayer;
	private CutsceneJson cutsceneData;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Viewport viewport;
	private final GlyphLayout skipTextLayout = new GlyphLayout();
	private BitmapFont font;
	private AtlasRegion skipBarSprite;
	private AtlasRegion skipBarUnitSprite;
	private final AssetManager assets;
	/**
	 * Seconds of unbroken touching needed to skip. skipTimer restarts from this value on every
	 * release.
	 */
	private float skipDelay = 2f;
	private float skipTimer = skipDelay;
	/**
	 * Seconds a final cutscene lingers; it counts down only after the finish-or-skip check passes.
	 */
	private float finalTimer = 30f;
	
	public CutsceneScreen (PeterGame game, String fileName) 
	{
		super(game);
		this.batch = game.getBatch(); 
		// The JSON is read here at construction, before show runs, so a missing or malformed file
		// fails in this constructor.
		final Json reader = new Json();
		
		//load from JSON path
		cutsceneData = reader.fromJson(CutsceneJson.class, Gdx.files.internal("cinematics/json/" + fileName + ".json")); 
		skipText = LanguageManager.getInstance().getString("cutscene.skipping");
		this.assets = game.getAssets();
	}
	
	@Override 
	public void show() 
	{
		cutscenePlayer = CutsceneLoader.load(cutsceneData, game.getAssets());
		font = game.getAssets().get(Assets.smartRetroFont);
		camera = new OrthographicCamera();
		viewport = new FitViewport(336, 600, camera);
		
		int musicId = game.getMusic().loadTrack(cutsceneData.getMusicPath());
		game.getMusic().play(musicId, true, true, 0, 0);
		
		// AssetManager.get throws if the cutscenes atlas is not loaded; getRequiredAssets lists
		// this atlas.
		skipBarSprite = assets.get(Assets.cutscenesAtlas).findRegion("skip-bar");
		skipBarUnitSprite = assets.get(Assets.cutscenesAtlas).findRegion("skip-bar-unit");
	}
	
	@Override 
	public void resize(int width, int height) 
	{
		viewport.update(width, height, true);
	}
	
	@Override 
	public void update(float delta) 
	{
		cutscenePlayer.update(delta); 
		
		//holding down counts the skip timer down, releasing resets it
		if(Gdx.input.isTouched())
		{
			// Holding for 2 seconds drives the timer below 0. A release at any point restores the
			// full 2 seconds.
			skipTimer -= delta;
		}
		else
		{
			skipTimer = skipDelay;
		}
		
		// A skip counts even before the player reports it has finished.
		if(cutscenePlayer.isFinished() || skipTimer < 0)
		{
			if(cutsceneData.isFinalCutscene())
			{
				finalTimer -= delta;
				// For a final cutscene, a skip leaves at once. Otherwise finalTimer decides, so a
				// natural finish keeps the last frame up for 30 seconds of steps.
				if(finalTimer < 0 || skipTimer < 0)
				{
					setNextScreen(new LoadingScreen(game, new LogoScreen(game)));
				}
			}
			else
			{
				setNextScreen(new LoadingScreen(game, new MenuScreen(game)));
			}
		}
	}
	
	@Override 
	protected void draw(float delta) 
	{
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		skipTextLayout.setText(font, skipText);
		if(Gdx.input.isTouched())
		{
			// The previous color is cached and restored so that cutscenePlayer.render below draws
			// with the font's original color.
			Color cache = font.getColor();
			font.setColor(Palette.WHITE);
			font.draw(batch, skipTextLayout, 20, 580);
			font.setColor(cache);
			batch.draw(skipBarSprite, 220, 564, 108, 18);
			// The strip width is twice the rounded skipTimer times 25: 100 at a full 2 seconds, 50
			// at 1 second, and 0 as the skip fires. It sits inside the 108-wide bar frame.
			batch.draw(skipBarUnitSprite, 224, 568, Math.round(skipTimer * 25f) * 2, 10);
		}
		
		// The cutscene is drawn after the overlay within the same batch, so its content can cover
		// the skip label.
		cutscenePlayer.render(batch, font);
		batch.end();
	}
	
	@Override 
	public void hide() 
	{
		game.getMusic().stop();
		// Unloading here releases the cutscenes atlas each time the screen is left.
		unloadAssets();
	}
	
	@Override
	public void unloadAssets() 
	{
		game.getAssets().unload("images/cutscenes/cutscenes.atlas");
	}

	@Override
	public List<AssetDescriptor> getRequiredAssets() {
		final List<AssetDescriptor> list = new ArrayList<AssetDescriptor>();
		list.add(Assets.cutscenesAtlas);
		return list;
	}
}
