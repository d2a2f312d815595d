/*
 * Runs one level as a screen. show loads the level by name, builds the LevelRunner, then builds
 * the renderer, screenshot taker, pause menu and continue panel around it, starts the music and
 * hooks up touch input. Each update advances input and the runner, plus the screenshot taker and
 * pause menu while paused; draw then renders the scene and its overlays. When the runner reports
 * finished, finishLevel records results, saves and picks the next screen. show must run before
 * update, draw, resize, pause, resume or dispose, since it creates the fields they use.
 */
package com.quavetro.peter.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.input.TouchInputHandler;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.levels.Level;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.screens.cutscene.CutsceneScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.screens.pause.PauseMenu;
import com.quavetro.peter.screens.pause.VideoContinuePanel;

import java.util.ArrayList;
import java.util.List;

public class GameplayScreen extends GameScreen {
    private static final Logger logger =
            new Logger(GameplayScreen.class.getName(), Logger.DEBUG);

    /**
     * Track handle returned by loadTrack and passed to play.
     */
    int musicId = 0;

    private LevelRunner levelRunner;
    private GameplayRenderer renderer;
    private PauseMenu pauseMenu;
    private VideoContinuePanel videoContinuePanel;
    private final String levelName;
    private ScreenshotTaker screenshot;

    public GameplayScreen(PeterGame game,final String levelName) {
        super(game);
        this.levelName = levelName;
    }

    /**
     * One TouchInputHandler acts as gesture listener, raw input processor and InputManager
     * listener, mapping touches through the HUD viewport. The gesture detector comes first in the
     * multiplexer, so it sees each event before the handler and can consume it.
     */
    private void initInput() {
        InputMultiplexer inputMultiplexer = new InputMultiplexer();

        TouchInputHandler touchHandler = new TouchInputHandler(renderer.getHudViewport());

        InputManager.getInstance().setListener(touchHandler);
        inputMultiplexer.addProcessor(new GestureDetector(touchHandler));
        inputMultiplexer.addProcessor(touchHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        InputManager.getInstance().setEnabled(true);
    }

    /**
     * Called from update on every frame in which the runner reports finished.
     */
    private void finishLevel() {
        // The interstitial ad is shown only when a non-intro stage ends without being completed.
        if (!levelRunner.getLevel().isIntroStage() &&
                !levelRunner.isEnded()) {
            game.getPlatform().showInterstitialAd();
        }

        // Completing any level, the intro included, marks the intro as completed.
        if (levelRunner.isEnded()) {
            game.getGameData().setIntroCompleted(true);
        }

        if (levelRunner.isEnded()) {
            game.getAnalytics().trackEvent("Gameplay",
                    "Complete Level",
                    levelRunner.getLevel().getId(),
                    levelRunner.getWorld().getScoreCounter().getStage());
            // completeLevel receives this level's total score. The three leaderboards then receive
            // the save manager's overall total, not this level's score.
            game.completeLevel(levelRunner.getLevel().getId(),
                    levelRunner.getWorld().getScoreCounter().getTotalScore());

            game.getPlayServices().submitScore(
                    "LEADERBOARD_ID_1",game.getSaveManager().getTotalScore());
            game.getPlayServices().submitScore(
                   "LEADERBOARD_ID_2",game.getSaveManager().getTotalScore());
            game.getPlayServices().submitScore(
                    "LEADERBOARD_ID_3",game.getSaveManager().getTotalScore());
        }

        // Kills and the stats' miss count are added whether or not the level was completed, and
        // then the game is saved.
        game.getGameData().addEnemyDefeatedCount(
                levelRunner.getWorld().getScoreCounter().getKills());
        game.getGameData().addDinosKilledCount(levelRunner.getWorld().getStats().getMisses());
        game.saveGame();
        InputManager.getInstance().setEnabled(true);


        // The next screen is the level's cutscene if the level was completed and has one;
        // otherwise the game-over screen on game over; otherwise the menu. The cutscene and the
        // menu both go through a LoadingScreen.
        if (levelRunner.getLevel().getCutscene() != null &&
                !levelRunner.getLevel().getCutscene().isEmpty() && levelRunner.isEnded())  {
            setNextScreen(new LoadingScreen(game,
              new CutsceneScreen(game, levelRunner.getLevel().getCutscene())));
        } else if (levelRunner.isGameOver()) {
            setNextScreen(new GameOverScreen(game));
        } else {
            setNextScreen(new LoadingScreen(game, new MenuScreen(game)));
        }
    }

    @Override
    public void show() {
        Level level = new LevelLoader().loadLevel(levelName);
        levelRunner = new LevelRunner(game, level);
        // The score counter's target is the player's running total of defeated enemies.
        levelRunner.getWorld().getScoreCounter().setTarget(game.getGameData().getTotalEnemiesDefeated());

        // The renderer must exist before the pause menu, the continue panel and the input setup,
        // because all three take its HUD viewport.
        renderer = new GameplayRenderer(game.getBatch()
                ,game.getAssets(),levelRunner);

        screenshot = new ScreenshotTaker(levelRunner,game.getPlatform());

        pauseMenu = new PauseMenu(renderer.getHudViewport()
                , game.getAssets().get(Assets.uiAtlas)
                , game.getAssets().get(Assets.smartRetroFont)
                , levelRunner,screenshot);

        videoContinuePanel = new VideoContinuePanel(renderer.getHudViewport()
                , game.getAssets().get(Assets.uiAtlas)
                , game.getAssets().get(Assets.smartRetroFont)
                , levelRunner
                , game.getPlatform()
                , game.getMusic());

        if (level.isIntroStage()) {
            // On the intro stage the pause menu has no leave button.
            pauseMenu.hideLeaveButton();
        }

        if (!level.isLevelCompleteAnimation()) {
            renderer.disableMissionComplete();
        }

        musicId = game.getMusic().loadTrack(level.getMusicName());
        game.getMusic().play(musicId, true, true, 0,0);


        initInput();
        // Stops any dialog still running from an earlier screen.
        DialogManager.getInstance().stop();
        game.getAnalytics().trackEvent("Gameplay",
                "Start Level", level.getId(), 0L);
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
    }


    @Override
    public void pause() {
        // Music pauses even when the game itself cannot. Only a level in play is paused, as the
        // pause key does; a paused completion sequence would resume as play and never end.
        if (levelRunner.canTogglePause() && levelRunner.isPlaying()) {
            levelRunner.pause();
        }
        game.getMusic().stop();
    }

    @Override
    public void update(float delta) {
        InputManager.getInstance().update(delta);
        levelRunner.update(delta);

        // The screenshot taker and the pause menu advance only while paused.
        if (levelRunner.isPaused()) {
            screenshot.update(delta);
            pauseMenu.update(delta);
        }
        if (levelRunner.isVideoContinue()) {
            videoContinuePanel.update(delta);
        }

        if (levelRunner.isFinished()) {
            finishLevel();
        }
    }

    @Override
    public void resume() {
        // Music comes back only if the game is not paused, so returning to a paused game stays
        // silent.
        if (!levelRunner.isPaused()) {
            game.getMusic().resume();
        }
    }

    @Override
    protected void draw(float delta) {
        // Renderer animations advance only while unpaused; the scene itself is still drawn every
        // frame.
        if (!levelRunner.isPaused()) {
            renderer.update(delta);
        }

        renderer.render(delta);

        // The pause menu is hidden while a capture is pending or running, so the grabbed frame
        // shows only the game and the emblem.
        if (levelRunner.isPaused() && !screenshot.isBusy()) {
            pauseMenu.render(game.getBatch(), delta);
        }

        if (levelRunner.isVideoContinue()) {
            videoContinuePanel.render(game.getBatch(), delta);
        }
    }

    @Override
    public void dispose() {
        game.getMusic().stop();
        // dispose reuses unloadAssets, which also disposes the level runner and the tile-map renderer.
        unloadAssets();
    }

    @Override
    public void unloadAssets() {
        // AssetManager.unload takes file names, so each path here must match the file of a
        // descriptor returned by getRequiredAssets.
        game.getAssets().unload("images/gameplay/gameplay.atlas");
        game.getAssets().unload("sounds/sfx_weapon_singleshot3.wav");
        game.getAssets().unload("sounds/Hit_Hurt.wav");
        game.getAssets().unload("sounds/pause.wav");
        game.getAssets().unload("sounds/sound-kill-friend.wav");

        game.getAssets().unload("sounds/boom.wav");
        game.getAssets().unload("sounds/sfx_alarm_loop6.wav");
        game.getAssets().unload("sounds/sfx_sounds_impact5.wav");
        game.getAssets().unload("sounds/sfx_wpn_cannon2.wav");
        game.getAssets().unload("sounds/sfx_sounds_powerup2.wav");
        game.getAssets().unload("sounds/sfx_coin_double4.wav");
        game.getAssets().unload("sounds/sound-bean.wav");

        levelRunner.disposeWorld();
        renderer.dispose();
    }

    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        // Builds a fresh list on each call: the gameplay and UI atlases plus eleven sounds.
        List<AssetDescriptor> list = new ArrayList<AssetDescriptor>();
        list.add(Assets.gameplayAtlas);
        list.add(Assets.uiAtlas);

        // sounds
        list.add(Assets.weaponShotSound);
        list.add(Assets.hitHurtSound);
        list.add(Assets.pauseSound);
        list.add(Assets.killFriendSound);

        list.add(Assets.boomSound);
        list.add(Assets.alarmLoopSound);
        list.add(Assets.impactSound);
        list.add(Assets.cannonSound);
        list.add(Assets.powerupSound);
        list.add(Assets.coinSound);
        list.add(Assets.beanSound);
        return list;
    }

    /**
     * If the reward video was shown, clears that flag, resumes and continues the game. Otherwise it
     * only asks the runner to pause.
     */
    public void togglePause() {

        if (game.getRewardTimer().isShown()) {
            game.getRewardTimer().setShown(false);

            levelRunner.resume();
            levelRunner.continueGame();
        } else {
            levelRunner.pause();
        }
    }
}
