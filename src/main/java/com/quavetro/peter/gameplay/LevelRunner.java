package com.quavetro.peter.gameplay;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.achievements.Achievement;
import com.quavetro.peter.achievements.StatCounter;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.background.BackgroundSequence;
import com.quavetro.peter.enemy.PeterPlayer;
import com.quavetro.peter.events.EventProcessor;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.levels.Level;
import com.quavetro.peter.world.GameState;
import com.quavetro.peter.world.World;

import java.text.SimpleDateFormat;

public class LevelRunner 
{
	private static final Logger log = new Logger(LevelRunner.class.getName(), Logger.DEBUG);
	
	private final PeterGame game;
	private final MusicPlayer music;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
	private final BackgroundSequence background = new BackgroundSequence();
	
	
	private Level level;
	private StatCounter stats;
	private World world;
	private PeterPlayer player;
	private EventProcessor events;
	
	private boolean tutorialActive = false;
	/**
	 * Only reset changes this, and only for intro stages. On other stages only the first STARTING
	 * phase waits 3 s; later ones start with the value already run down.
	 */
	private float startingCountdown = 3;
	private float timeoutLimit = 10;
	private float scrollPosition = 0f;
	private boolean finished = false;
	private float endTimer = 10f;
	private float respawnTimer = 2f;
	private boolean capturingScreenshot = false;
	/**
	 * Lives beyond the current one. tickRespawn decrements before checking, so 2 allows two
	 * respawns and the third death ends the run.
	 */
	private int livesLeft = 2;
	private int continuesLeft = 1;
	/**
	 * Start position for each new player. It must be above 0 for a video continue to be offered.
	 */
	private float startX = -3f;
	private float introCountdown = 1f;
	private boolean introFlag = true;
	private boolean firstRun = true;
	private GameState state;


	/**
	 * Instantiates a new level runner.
	 *
	 * @param game the game
	 * @param level the level
	 */
	public LevelRunner(PeterGame game, Level level) 
	{
		this.game = game;
		this.level = level;
		this.music = game.getMusic();
		this.stats = new StatCounter();
		reset();
	}

	/**
	 * Ticks logic for achievements.
	 */
	private void checkAchievements() 
	{
		// Fires once the saved kill total plus this run's misses reaches 10. The
		// containsAchievement check keeps it from being added on every tick.
		if(!game.getGameData().containsAchievement("ACHIEVEMENT_ID_1") && game.getGameData().getTotalDinosKilled() + stats.getMisses() > 9)
		{
			addAchievement("ACHIEVEMENT_ID_1");
		}

		// finished a regular level without any taps or misses
		if(!level.isIntroStage() && state == GameState.ENDED && stats.getTaps() == 0 && stats.getMisses() == 0)
		{
			addAchievement("ACHIEVEMENT_ID_2");
		}
	}

	/**
	 * Is pause allowed.
	 * Ensures there are no other dialogs running.
	 *
	 * @return true, if pause is available 
	 */
	public boolean canTogglePause() 
	{
		// Intro stages set the tutorial flag in reset, so pause cannot toggle there until
		// endTutorial.
		return !DialogManager.getInstance().isActive() && !isTutorialActive();
	}
	
	/**
	 * Toggle pause.
	 */
	private void handlePauseInput() 
	{
   		final InputManager input = InputManager.getInstance();
		if(input.isPressed(GameAction.PAUSE))
		{
			if(state == GameState.PLAYING) 
			{
				pause();
			}
			else if(state == GameState.PAUSED) 
			{
			 	resume();
			}
		}
	}
	
	/**
	 * Update scroll position
	 */
	private void updateScrollPosition() 
	{
		// Derived from bounds.x minus 1 and never negative: x of 4.5 gives 3.5, and any x below 1
		// gives 0.
		scrollPosition = Math.max(0, player.getBounds().x - 1f);
	}

	/**
	 * Respawns the player while lives are left.
	 *
	 * @param delta the delta time
	 */
	private void tickRespawn(float delta) 
	{
		// Counts down only in GAMEOVER. reset puts it back to 2, so each death waits 2 s before
		// lives are checked.
		respawnTimer -= delta;
		if(respawnTimer < 0)
		{
			livesLeft--;
			game.getGameData().addDeathCount();
			
			//reset the world and continue
			if(livesLeft >= 0)
			{
				reset();
			}
			//offer a continue by video
			else if(continuesLeft > 0 && game.getRewardTimer().isActive() && startX > 0)
			{
				state = GameState.VIDEOCONTINUE;
			}
			//no lives and no continues left
			else
			{
				markFinished();
			}
		}
	}
	
	/**
	 * Ticks the ENDED state.
	 *
	 * @param delta the delta time
	 */
	private void tickEnded(float delta) 
	{
		// Not restored by reset, so ENDED waits out whatever remains of the initial 10 seconds.
		endTimer -= delta;
		if(endTimer < 0)
		{
			markFinished();
		}
	}
	
	/**
	 * Resets the stats, world, and actions.
	 */
	public void reset() 
	{
		//reset stats for each run
		stats.resetStreak();
		// EventProcessor and World are rebuilt on every reset, so events replay from the start
		// after each respawn.
		respawnTimer = 2f;
		events = new EventProcessor(level.getEventList());
		
		
		//Load up a level
		if(level.getTilemapName() != null)
		{
			// A reset keeps the map already loaded, which the renderer draws and disposeWorld
			// disposes, rather than loading another copy.
			TiledMap map = world != null ? world.getTiledMap() : null;
			world = new World();
			world.setTiledMap(map != null ? map : new TmxMapLoader().load(level.getTilemapName()));
		}
		else
		{
			world = new World();
		}
		
		//setup stats
		world.setStats(stats);
		player = new PeterPlayer(startX, 13);
		world.addEntity(player);
		world.setPlayer(player);
		
		//timers and other game data
		if(level.isIntroStage())
		{
			tutorialActive = true;
			
			if(firstRun)
			{
				firstRun = false;
				// First intro-stage run: 6 s in STARTING with SHOOT disabled and health 100. Later
				// resets reach PLAYING on the next tick.
				startingCountdown = 6;
				InputManager.getInstance().disable(GameAction.SHOOT);
				player.health = 100;
			}
			else
			{
				startingCountdown = 0;
			}
			
			//infinite lives
			introFlag = false;
			// introFlag stays false for every later reset of this runner, so INTRO is skipped from
			// now on.
			livesLeft = 99999;
		}
		
		//prepare for gameplay
		if(introFlag)
		{
			state = GameState.INTRO;
			introCountdown = 2;
		}
		else
		{
			state = GameState.STARTING;
			introCountdown = 0;
		}

		//apply the held reward to the new world, if there is one
		if(game.getRewardTimer().hasReward())
		{
			game.getRewardTimer().takeReward().apply(world);
		}
	}
	
	/**
	 * Update game.
	 *
	 * @param delta the delta time
	 */
	public void update(float delta) 
	{
		// PAUSED and VIDEOCONTINUE fall to default and freeze the world until resume or
		// continueGame changes state.
		switch (state) 
		{
		case INTRO:
			introCountdown -= delta;
			if(introCountdown < 0)
			{
				state = GameState.STARTING;
			}
			break;

		case STARTING:
			if(startingCountdown > 0)
			{
				startingCountdown -= delta;
			}
			else
			{
				state = GameState.PLAYING;
			}
			updateScrollPosition();
			break;
		
		case PLAYING:
			// Events are dispatched before the world update of the same tick.
			events.dispatchEvents(this);
			world.update(delta);
			DialogManager.getInstance().update(delta);
			updateScrollPosition();
			
			if(canTogglePause())
			{
				handlePauseInput();
			}
			
			//player died
			if(player.health <= 0)
			{
				state = GameState.GAMEOVER;
				game.getAnalytics().trackEvent("Gameplay", "Death", level.getId() + " [" + MathUtils.round(player.getBounds().getX()) + ", " + MathUtils.round(player.getBounds().getY()) + "]", Math.round(scrollPosition));
			}
			
			//update timeout countdown
			if(world.isCountdownRunning())
			{
				world.tickCountdown(delta);
				if(world.isCountdownExpired())
				{
					game.getAnalytics().trackEvent("Gameplay", "Timeout", level.getId() + " [" + MathUtils.round(player.getBounds().getX()) + ", " + MathUtils.round(player.getBounds().getY()) + "]", Math.round(scrollPosition));
				}
			}
			break;
		
		case GAMEOVER:
			world.update(delta);
			tickRespawn(delta);
			break;
		
		case ENDED:
			world.update(delta);
			tickEnded(delta);
			break;
			
		default:
			break;
		}
		
		// Runs in every state, including PAUSED and INTRO.
		checkAchievements();
	}

	/**
	 * Adds the achievement.
	 *
	 * @param achievementId the achievement id
	 */
	public void addAchievement(String achievementId) 
	{
		Achievement achievement = new Achievement();
		achievement.setName(achievementId);

		game.getGameData().addAchievement(achievement);
	}
	
	public void trackEvent(String category, String action, String label, long value) 
	{
		game.getAnalytics().trackEvent(category, action, label, value);
	}
	
	public void setCapturingScreenshot(boolean capturing)
	{
		this.capturingScreenshot = capturing;
	}

	/**
	 * Pause game.
	 */
	protected void pause() 
	{
		game.getMusic().stop();
		SoundManager.getInstance().play(Assets.pauseSound,0.6f);
		state = GameState.PAUSED;
	}

	public void setStartX(float x) 
	{
		this.startX = x;
	}

	/**
	 * Continue game.
	 */
	public void resume() 
	{
		game.getMusic().resume();
		state = GameState.PLAYING;
	}
	
	/**
	 * Marks the level as ended.
	 */
	public void end() 
	{
		state = GameState.ENDED;
	}

	/**
	 * Dispose world.
	 */
	public void disposeWorld() 
	{
		if(world.getTiledMap() != null)
		{
			world.getTiledMap().dispose();
		}
	}

	public PeterPlayer getPlayer() {
		return player;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Checks if the tutorial is active.
	 *
	 * @return true, if the tutorial flag is set
	 */
	public boolean isTutorialActive() {
		return tutorialActive;
	}

	public void startTutorial() {
		this.tutorialActive = true;
	}

	public void endTutorial() {
		this.tutorialActive = false;
	}

	/**
	 * Checks if is ended.
	 *
	 * @return true, if is ended
	 */
	public boolean isEnded() {
		return state == GameState.ENDED;
	}
	
	/**
	 * Gets the survival time.
	 *
	 * @return the survival time
	 */
	public float getScrollPosition() 
	{
		return scrollPosition;
	}

	/**
	 * Checks if is paused.
	 *
	 * @return true, if is paused
	 */
	public boolean isPaused() {
		return state == GameState.PAUSED;
	}

	/**
	 * Checks if is video continue.
	 *
	 * @return true, if is video continue
	 */
	public boolean isVideoContinue() {
		return state == GameState.VIDEOCONTINUE;
	}

	/**
	 * Checks if is game over.
	 *
	 * @return true, if is game over
	 */
	public boolean isGameOver() {
		return state == GameState.GAMEOVER;
	}

	/**
	 * Checks if is playing.
	 *
	 * @return true, if is playing
	 */
	public boolean isPlaying() {
		return state == GameState.PLAYING;
	}

	public boolean isFinished() {
		return finished;
	}

	public void markFinished() {
		this.finished = true;
	}

	/**
	 * Gets the level.
	 *
	 * @return the level
	 */
	public Level getLevel() {
		return level;
	}
	
	/**
	 * Is a screenshot being captured; the emblem is drawn meanwhile.
	 *
	 * @return true, if is capturing a screenshot
	 */
	public boolean isCapturingScreenshot() {
		return capturingScreenshot;
	}

	/**
	 * Do a free continue.
	 */
	public void continueGame() 
	{
		// After the last death livesLeft is -1, so it becomes 1, giving one more respawn.
		// continuesLeft reaches 0, so no second continue is offered.
		continuesLeft--;
		livesLeft += 2;
		reset();
	}

	public float getStartX() {
		return startX;
	}

	/**
	 * Checks if is intro.
	 *
	 * @return true, if is intro
	 */
	public boolean isIntro() {
		return state == GameState.INTRO;
	}

	public int getLivesLeft() {
		return livesLeft;
	}

	/**
	 * Force game over by clearing continues.
	 */
	public void forceGameOver() {
		// With continuesLeft at 0, tickRespawn can only reset while lives remain, or finish the
		// run.
		this.continuesLeft = 0;
		state = GameState.GAMEOVER;
	}
	
	/**
	 * Gets the background.
	 */
	public BackgroundSequence getBackground() 
	{
		return background;
	}

	public MusicPlayer getMusic() {
		return music;
	}
}
