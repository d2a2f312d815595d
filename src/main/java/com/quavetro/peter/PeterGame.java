/*
 * libGDX game root that loads shared assets, save data and settings in create() and then picks the
 * first screen. Screens reach the shared batch, music, save data, reward timer and platform hooks
 * through the getters. Each frame advances the reward timer and checks achievements before the
 * current screen renders.
 */
package com.quavetro.peter;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.achievements.AchievementChecker;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.common.analytics.AnalyticsTracker;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.data.GameData;
import com.quavetro.peter.data.SaveManager;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.rewards.RewardTimer;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.screens.logo.LogoScreen;
import com.quavetro.peter.listener.GameListener;
import com.quavetro.peter.settings.SettingsStore;

public class PeterGame extends Game {

    private AssetManager assets;
    private SpriteBatch batch;
    private MusicPlayer music;
    private SaveManager saveManager;
    private RewardTimer rewardTimer;
    /**
     * Final and built with the game, unlike the other resources, which exist only after create().
     */
    private final AchievementChecker achievementChecker = new AchievementChecker();

    private GameListener playServices;
    private LifecycleListener platform;
    private AnalyticsTracker analytics;

    public PeterGame(LifecycleListener platform, AnalyticsTracker analytics,
                     GameListener playServices) {
        this.platform = platform;
        this.analytics = analytics;
        this.playServices = playServices;
    }

    public int getLevelScore(String level) {
        return saveManager.getLevelScore(level);
    }

    /**
     * Marks the level completed and records its score before asking for the total, so the total is
     * read after the update and then submitted to the overall leaderboard.
     */
    public void completeLevel(String level, int points) {
        saveManager.getGameData().getCompletedLevels().add(level);
        saveManager.recordBestScore(level, points);
        playServices.submitOverallScore(
                saveManager.getTotalScore());
    }

    @Override
    public void create() {
        // Only errors are logged, both app-wide and by the asset manager.
        Gdx.app.setLogLevel(Application.LOG_ERROR);
        assets = new AssetManager();
        assets.getLogger().setLevel(Logger.ERROR);
        assets.load(Assets.smartRetroFont);
        assets.load(Assets.uiAtlas);
        // Blocks until the font and UI atlas are loaded, so everything built below can use them
        // right away.
        assets.finishLoading();
        batch = new SpriteBatch();
        music = new MusicPlayer();
        SoundManager.getInstance().setAssets(assets);

        // Save data is loaded here because the intro check below reads it.
        saveManager = new SaveManager();
        saveManager.load();
        GameData data = saveManager.getGameData();

        // Created after the launcher may already have received ad events, which is why the
        // launcher null-checks the timer.
        rewardTimer = new RewardTimer();

        //init singletons
        SettingsStore settingsStore = SettingsStore.getInstance();
        // init runs before load, handing settings the music player and the sound and language
        // managers.
        settingsStore.init(music,
                SoundManager.getInstance(),
                LanguageManager.getInstance());
        settingsStore.load();
        DialogManager.getInstance().loadDialogs();

        // A finished intro starts at the logo screen, otherwise the intro level plays; both go
        // through a loading screen first.
        if (data.isIntroCompleted())
            setScreen(new LoadingScreen(this, new LogoScreen(this)));
        else
            setScreen(new LoadingScreen(this, new GameplayScreen(this, "levels/level-intro.json")));
        // Keeps the Android back key from closing the app so that screens can handle it.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render() {
        // The timer and the achievement check run on every call, before super.render().
        rewardTimer.tick(Gdx.graphics.getDeltaTime());

        achievementChecker.unlockAchievements(getGameData(), playServices);

        super.render();
    }

    @Override
    public void dispose() {
        // super.dispose() runs first, then the owned resources are disposed. Save data is not written
        // here.
        super.dispose();
        assets.dispose();
        batch.dispose();
        music.dispose();
    }

    public AssetManager getAssets() {
        return assets;
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public MusicPlayer getMusic() {
        return music;
    }

    /**
     * Delegates to saveManager, which exists only after create() has run.
     */
    public GameData getGameData() {
        return saveManager.getGameData();
    }

    /**
     * The only call in this class that writes save data.
     */
    public void saveGame() {
        saveManager.save();
    }

    public RewardTimer getRewardTimer() {
        return rewardTimer;
    }

    public LifecycleListener getPlatform() {
        return platform;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public GameListener getPlayServices() {
        return playServices;
    }

    public SaveManager getSaveManager() {
        return saveManager;
    }
}
