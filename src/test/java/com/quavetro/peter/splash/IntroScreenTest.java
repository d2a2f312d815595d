/*
 * Opens the title screen through LoadingScreen and checks where a tap leads, depending on the game
 * data's intro flag, and when the back key finishes the activity. Input in the first 1.5 s must be
 * ignored.
 */
package com.quavetro.peter.splash;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The title: input counts only after 1.5 s; a tap goes on by the intro flag, back quits. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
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

    private void openTitle() {
        harness.show(new LoadingScreen(game, new IntroScreen(game)));
        assertTrue(harness.waitFor(IntroScreen.class, 3));
    }

    @Test
    public void tapGoesToMenuOnceIntroIsDone() {
        // Set before the title opens, so the screen sees the intro as done.
        game.getGameData().setIntroCompleted(true);
        openTitle();
        // The tap comes right after opening and the title is still shown 0.2 s later; after 1.5 s
        // more, 1.7 s in all, the same tap leads to the menu.
        harness.tap(168, 300);
        harness.frames(0.2f);
        assertTrue(harness.screen() instanceof IntroScreen);
        harness.frames(1.5f);
        harness.tap(168, 300);
        assertTrue(harness.waitFor(MenuScreen.class, 3));
    }

    @Test
    public void tapStartsLevelOneBeforeIntroIsDone() {
        openTitle();
        harness.frames(2);
        harness.tap(168, 300);
        assertTrue(harness.waitFor(GameplayScreen.class, 3));
        // GameplayScreen's private levelName holds the level's JSON path.
        assertEquals("levels/level1.json", GameHarness.field(harness.screen(), "levelName"));
    }

    @Test
    public void backQuitsAfterTheIntroAnimation() {
        openTitle();
        harness.back();
        // Back pressed before the intro animation ends must not finish the activity; after 2 s it
        // must.
        assertFalse(harness.activity().isFinishing());
        harness.frames(2);
        harness.back();
        assertTrue(harness.activity().isFinishing());
    }
}
