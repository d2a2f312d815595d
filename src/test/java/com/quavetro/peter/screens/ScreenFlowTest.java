/*
 * Drives real screens through GameHarness and checks the moves that happen without input:
 * LoadingScreen hands over once the next screen's assets are in, the logo leaves after five
 * seconds and game over after three. One more test counts how often GameScreen.render calls update
 * and draw for two frame lengths.
 */
package com.quavetro.peter.screens;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.gameplay.GameOverScreen;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.screens.logo.LogoScreen;
import com.quavetro.peter.splash.IntroScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** Screens that move on by themselves: loading when the assets are in, logo and game over after their time. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {
    private GameHarness harness;
    private PeterGame game;

    @Before
    public void setUp() {
        harness = new GameHarness();
        game = harness.game();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void loadingMovesOnOnceTheNextScreensAssetsAreLoaded() {
        // Precondition: the title atlas starts unloaded, so the final assert shows that
        // LoadingScreen loaded it.
        assertFalse(game.getAssets().isLoaded("images/title/title.atlas"));
        game.setScreen(new LoadingScreen(game, new LogoScreen(game)));
        // setScreen switches at once, so the loading screen is current before any frame runs.
        assertTrue(harness.screen() instanceof LoadingScreen);
        assertTrue(harness.waitFor(LogoScreen.class, 2));
        assertTrue(game.getAssets().isLoaded("images/title/title.atlas"));
    }

    @Test
    public void logoGoesToTitleAfterFiveSeconds() {
        harness.show(new LoadingScreen(game, new LogoScreen(game)));
        assertTrue(harness.waitFor(LogoScreen.class, 2));
        harness.frames(4.5f);
        // 4.5 s on the logo still shows the logo and 5.5 s shows IntroScreen, which brackets the
        // five-second switch.
        assertTrue(harness.screen() instanceof LogoScreen);
        harness.frames(1);
        assertTrue(harness.screen() instanceof IntroScreen);
    }

    @Test
    public void everyFrameDrawsOnceWhateverTheStepsItRuns() {
        final int[] calls = new int[2];
        GameScreen screen = new GameScreen(game) {
            // No required assets, so render can run with nothing loaded.
            public List<AssetDescriptor> getRequiredAssets() { return Collections.emptyList(); }
            protected void update(float delta) { calls[0]++; }
            protected void draw(float delta) { calls[1]++; }
        };
        screen.render(0.01f);
        screen.render(0.05f);
        // The 0.01 s render runs one update and the 0.05 s render two, and each render draws once,
        // which gives 3 updates and 2 draws.
        assertArrayEquals(new int[]{3, 2}, calls);
    }

    @Test
    public void gameOverGoesToMenuAfterThreeSeconds() {
        harness.show(new GameOverScreen(game));
        harness.frames(2.5f);
        // Still game over at 2.5 s; the menu must then follow within 3 more, which brackets the
        // three-second switch.
        assertTrue(harness.screen() instanceof GameOverScreen);
        assertTrue(harness.waitFor(MenuScreen.class, 3));
    }
}
