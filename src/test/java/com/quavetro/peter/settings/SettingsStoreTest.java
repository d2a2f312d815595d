/*
 * Sets sound, music and language, saves them with SettingsStore, then marks the intro done,
 * completes level1 with 150 points and saves the game. It then stops and restarts the harness and
 * checks that every value comes back and the new game still reaches the logo. Between stop and
 * start the sound and language singletons, which outlive the harness, are reset by hand, so the
 * asserts cannot pass on values left in memory.
 */
package com.quavetro.peter.settings;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.Languages;
import com.quavetro.peter.screens.logo.LogoScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private GameHarness harness;

    @Before
    public void setUp() {
        harness = new GameHarness();
    }

    @After
    public void tearDown() {
        // These singletons persist across tests in the same run, so their defaults are restored
        // here.
        SoundManager.getInstance().setEnabled(true);
        LanguageManager.getInstance().setLanguage(Languages.english);
        harness.stop();
    }

    @Test
    public void settingsAndProgressAreKeptAcrossARestart() {
        PeterGame game = harness.game();
        SoundManager.getInstance().setEnabled(false);
        game.getMusic().setEnabled(false);
        LanguageManager.getInstance().setLanguage(Languages.portuguese);
        // Settings are saved on their own, apart from the game data saved by saveGame below.
        SettingsStore.getInstance().save();
        game.getGameData().setIntroCompleted(true);
        game.completeLevel("levels/level1.json", 150);
        game.saveGame();

        harness.stop();
        // what a new process would start with
        SoundManager.getInstance().setEnabled(true);
        LanguageManager.getInstance().setLanguage(Languages.english);
        harness.start();

        // The old reference is from before the restart, so the game is fetched again from the
        // harness.
        game = harness.game();
        assertFalse(SoundManager.getInstance().isEnabled());
        assertFalse(game.getMusic().isEnabled());
        assertSame(Languages.portuguese, LanguageManager.getInstance().getCurrent());
        // Exactly one completed level is expected: level1, with its score of 150.
        assertEquals("[levels/level1.json]", game.getGameData().getCompletedLevels().toString());
        assertEquals(150, game.getLevelScore("levels/level1.json"));
        assertTrue(harness.waitFor(LogoScreen.class, 2));
    }
}
