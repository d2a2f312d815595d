/*
 * Robolectric tests that open MenuScreen through a LoadingScreen, press its buttons at screen
 * pixels, and check the result through private fields read with GameHarness.field. They also check
 * the "mypref" SharedPreferences, the sound and language singletons, the music streamer and the
 * intents the activity starts. Cases cover level selection and start, the quit dialog, back, the
 * options (sound, music, language, sign-in), the credits statistics, the rate prompt and the bonus
 * video reward. tearDown re-enables sound and sets English because those singletons outlive each
 * harness.
 */
package com.quavetro.peter.hud2;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.Languages;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.splash.IntroScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.quavetro.peter.GameHarness.field;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The menu's jobs, pressed at the screen pixels of its buttons (screen y = 600 - world y). */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    private GameHarness harness;
    private PeterGame game;
    private MenuScreen menu;

    @Before
    public void setUp() {
        harness = new GameHarness();
        game = harness.game();
    }

    @After
    public void tearDown() {
        SoundManager.getInstance().setEnabled(true);
        LanguageManager.getInstance().setLanguage(Languages.english);
        harness.stop();
    }

    private void openMenu() {
        // Wrapping the menu in a LoadingScreen lets its assets load first, and the test waits up
        // to 3 s for the switch.
        harness.show(new LoadingScreen(game, new MenuScreen(game)));
        assertTrue(harness.waitFor(MenuScreen.class, 3));
        menu = (MenuScreen) harness.screen();
    }

    private int selectedIndex() {
        // Reads the selection from the private monitor view rather than from the screen.
        return ((MonitorView) field(menu, "monitor")).getSelectedLevel().getLevelIndex();
    }

    private String state() {
        // The private state's string form, such as "OPTIONS", "SELECT_STAGE" or "CREDITS".
        return field(menu, "state").toString();
    }

    private void openOptions() {
        openMenu();
        // The same tap toggles between the stage select and the options, as
        // soundAndMusicTogglesAreSavedAndApplied shows when it taps it again.
        harness.tap(301, 31);
        assertEquals("OPTIONS", state());
    }

    @Test
    public void unlockedLevelFollowsProgressAndGoStartsIt() {
        // With level 1 completed, the menu opens on index 2, and the go press starts a
        // GameplayScreen for level 2.
        game.getGameData().getCompletedLevels().add("levels/level1.json");
        openMenu();
        assertEquals(2, selectedIndex());
        harness.press(168, 550);
        assertTrue(harness.waitFor(GameplayScreen.class, 3));
        assertEquals("levels/level2.json", field(harness.screen(), "levelName"));
    }

    @Test
    public void markerAndArrowsSelectOnlyUnlockedLevels() {
        openMenu();
        assertEquals(1, selectedIndex());
        // With nothing completed, the menu starts on index 1. Tapping this marker selects 0, and
        // the right arrow moves back to 1.
        harness.tap(84, 354);
        assertEquals(0, selectedIndex());
        harness.press(308, 484);
        assertEquals(1, selectedIndex());
        // A second right-arrow press stays on 1 because index 2 is locked.
        harness.press(308, 484);
        assertEquals(1, selectedIndex());
        // Taps x 244, screen y 174 (world y 426). The tap is ignored, and the selection stays at
        // 1.
        harness.tap(200 + 32 + 12, 600 - 240 - 170 - 16);
        assertEquals(1, selectedIndex());
        harness.press(28, 484);
        assertEquals(0, selectedIndex());
    }

    @Test
    public void quitDialogNoClosesYesFinishes() {
        openMenu();
        QuitDialog dialog = field(menu, "quitDialog");
        // This tap opens the quit dialog. "No" closes it and leaves the activity running, while
        // "yes" finishes the activity.
        harness.tap(35, 31);
        assertTrue(dialog.isVisible());
        harness.press(244, 328);
        assertFalse(dialog.isVisible());
        assertFalse(harness.activity().isFinishing());
        harness.tap(35, 31);
        harness.press(92, 328);
        assertTrue(harness.activity().isFinishing());
    }

    @Test
    public void backGoesToTitle() {
        openMenu();
        harness.back();
        assertTrue(harness.waitFor(IntroScreen.class, 3));
    }

    @Test
    public void soundAndMusicTogglesAreSavedAndApplied() {
        openOptions();
        // Turns sound off, then music off, which also pauses the music worker.
        harness.press(88, 198);
        assertFalse(SoundManager.getInstance().isEnabled());
        harness.press(168, 198);
        assertFalse(game.getMusic().isEnabled());
        assertTrue(musicPaused());
        // Reading with a default of true proves that false was actually saved.
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("music", true));
        harness.press(168, 198);
        assertTrue(game.getMusic().isEnabled());
        assertFalse(musicPaused());
        // The default here is false, so true proves that the re-enabled music was saved.
        assertTrue(prefs().getBoolean("music", false));
        harness.tap(301, 31);
        assertEquals("SELECT_STAGE", state());
    }

    private boolean musicPaused() {
        // Follows the private chain streamer, worker, paused inside the music object.
        return field(field(field(game.getMusic(), "streamer"), "worker"), "paused");
    }

    private android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return harness.activity().getSharedPreferences("mypref", 0);
    }

    @Test
    public void languageDialogCyclesAndAppliesAtOnce() {
        openOptions();
        LanguageDialog dialog = menu.getLanguageDialog();
        harness.press(248, 198);
        assertTrue(dialog.isVisible());
        // Each press cycles the language and applies it at once: English, then Portuguese, back to
        // English, then Portuguese again before closing.
        harness.press(166, 268);
        assertSame(Languages.portuguese, LanguageManager.getInstance().getCurrent());
        assertEquals("Sim", LanguageManager.getInstance().getString("yes"));
        harness.press(166, 268);
        assertSame(Languages.english, LanguageManager.getInstance().getCurrent());
        harness.press(166, 268);
        harness.press(168, 328);
        assertFalse(dialog.isVisible());
        // Closing the dialog saves the Portuguese code, and the play button's label reads "VAI"
        // after returning to the stage select.
        assertEquals("pt_BR", prefs().getString("language", null));
        harness.tap(301, 31);
        assertEquals("VAI", field(field(menu, "playButton"), "label"));
    }

    @Test
    public void signInDialogAndPlayGamesButtonsOnlyWhenSignedIn() {
        openOptions();
        ShadowActivity shadow = shadowOf(harness.activity());
        SignInDialog dialog = field(menu, "signInDialog");
        // While signed out, these two buttons start nothing.
        harness.press(168, 298);
        harness.press(248, 298);
        assertNull(shadow.peekNextStartedActivityForResult());
        // This press opens the sign-in dialog, and confirming starts an activity for result with
        // request code 9001.
        harness.press(88, 298);
        assertTrue(dialog.isVisible());
        harness.press(92, 328);
        assertFalse(dialog.isVisible());
        assertEquals(9001, shadow.peekNextStartedActivityForResult().requestCode);
        // After the harness answers the sign-in, the two buttons start activities with request
        // codes 9003 and 9004.
        assertTrue(harness.answer("peter"));
        harness.press(168, 298);
        assertEquals(9003, shadow.getNextStartedActivityForResult().requestCode);
        harness.press(248, 298);
        assertEquals(9004, shadow.getNextStartedActivityForResult().requestCode);
        harness.press(88, 298);
        // Once signed in, the same button opens the dialog with the localized sign-out text.
        // Confirming signs out, and the buttons start nothing again.
        assertEquals(LanguageManager.getInstance().getString("pangea.playservices.signout"), field(dialog, "message"));
        harness.press(92, 328);
        harness.press(168, 298);
        assertNull(shadow.peekNextStartedActivityForResult());
    }

    @Test
    public void creditsShowSavedStatistics() throws Exception {
        // The statistics are saved before the menu opens, so the credits show these values.
        game.getGameData().setTotalDeaths(3);
        game.getGameData().setTotalEnemiesDefeated(42);
        game.getGameData().addDinosKilledCount(7);
        openOptions();
        final List<String> drawn = new ArrayList<>();
        // Replaces the private font with a subclass that records every string it draws, so the
        // credits text can be checked.
        java.lang.reflect.Field font = MenuScreen.class.getDeclaredField("font");
        font.setAccessible(true);
        font.set(menu, new BitmapFont(Gdx.files.internal("fonts/smartretroFull-28.fnt")) {
            @Override
            public GlyphLayout draw(Batch batch, CharSequence text, float x, float y) {
                drawn.add(text.toString());
                return super.draw(batch, text, x, y);
            }
        });
        harness.press(166, 408);
        assertEquals("CREDITS", state());
        assertTrue(drawn.containsAll(java.util.Arrays.asList("dinos: 7", "deaths: 3", "enemies: 42")));
        // Any tap on the credits returns to the options.
        harness.tap(168, 300);
        assertEquals("OPTIONS", state());
    }

    @Test
    public void rateDialogOnceAfterMoreThanTwoCompletedLevels() {
        // Three completed levels make the menu show the rate prompt on open.
        game.getGameData().getCompletedLevels().add("levels/level-intro.json");
        game.getGameData().getCompletedLevels().add("levels/level1.json");
        game.getGameData().getCompletedLevels().add("levels/level2.json");
        openMenu();
        RateGameDialog dialog = field(menu, "ratePrompt");
        assertTrue(dialog.isShowing());
        // Accepting opens a VIEW intent whose data contains the app package.
        harness.press(168, 328);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(harness.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("com.quavetro.peter"));
        // After a restart the asked flag has been saved, and the prompt is not shown again.
        harness.restart();
        game = harness.game();
        assertTrue(game.getGameData().isAskedForRate());
        openMenu();
        assertFalse(((RateGameDialog) field(menu, "ratePrompt")).isShowing());
    }

    @Test
    public void rateDialogNeedsThreeLevelsAndNetwork() {
        game.getGameData().getCompletedLevels().add("levels/level-intro.json");
        game.getGameData().getCompletedLevels().add("levels/level1.json");
        openMenu();
        assertFalse(((RateGameDialog) field(menu, "ratePrompt")).isShowing());
        // Two completed levels are not enough. With a third one but no active network, the prompt
        // still does not show and the asked flag stays false.
        game.getGameData().getCompletedLevels().add("levels/level2.json");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                harness.activity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        openMenu();
        assertFalse(((RateGameDialog) field(menu, "ratePrompt")).isShowing());
        assertFalse(game.getGameData().isAskedForRate());
    }

    @Test
    public void bonusVideoOfferWhenReadyThenBonusNotice() {
        openMenu();
        VideoBonusDialog offer = field(menu, "videoBonusDialog");
        VideoDialog notice = field(menu, "rewardNotice");
        // Before the reward timer is ready, this tap opens no offer.
        harness.tap(168, 31);
        assertFalse(offer.isActive());
        // After 19.5 s the timer is ready, and the same tap opens the offer.
        harness.frames(19.5f);
        assertTrue(game.getRewardTimer().isReadyToClaim());
        harness.tap(168, 31);
        assertTrue(offer.isActive());
        // Accepting the offer grants the reward within 0.2 s and shows the notice labelled "Extra
        // life". The same spot then closes the notice.
        harness.press(168, 392);
        assertFalse(offer.isActive());
        harness.frames(0.2f);
        assertTrue(game.getRewardTimer().hasReward());
        assertTrue(notice.isVisible());
        assertEquals("Extra life", game.getRewardTimer().getRewardLabel());
        harness.press(168, 392);
        assertFalse(notice.isVisible());
    }
}
