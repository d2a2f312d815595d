/*
 * Drives the real launcher under Robolectric through GameHarness, with touches at screen pixels
 * and frames on the main looper's clock. It then checks what the Android side did by counting log
 * lines by tag and text, and by reading the activities it started and the dialogs it showed. Each
 * test starts from a fresh launch in start(). The helpers open the menu, sign in through the
 * options screen, and load a level until it has scrolled.
 */
package com.quavetro.peter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.screens.loading.LoadingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Android layer's jobs: Play Games, ads, sharing and analytics, as the launcher and its stand-ins do them. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private GameHarness h;
    private PeterGame game;

    @Before
    public void start() {
        h = new GameHarness();
        game = h.game();
    }

    /**
     * Counts the lines of one tag whose message contains the text anywhere, so a short text
     * matches every longer line that holds it.
     */
    private int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) n++;
        return n;
    }

    private void openMenu() {
        // The loading screen loads its assets and then shows the menu. waitFor returns false if
        // the menu has not shown within 3 seconds of frames.
        h.show(new LoadingScreen(game, new MenuScreen(game)));
        assertTrue(h.waitFor(MenuScreen.class, 3));
    }

    /** Options, the Play Games button, yes, and the answer to the sign-in request. */
    private void signIn(String account) {
        openMenu();
        // These fixed pixels depend on the menu layouts; moving a button breaks every test that
        // signs in.
        h.tap(301, 31);
        h.press(88, 298);
        h.press(92, 328);
        // answer returns false when the app started no request for a result, so this also checks
        // that a sign-in request was made.
        assertTrue(h.answer(account));
    }

    private LevelRunner play(String level) {
        h.show(new LoadingScreen(game, new GameplayScreen(game, level)));
        assertTrue(h.waitFor(GameplayScreen.class, 5));
        LevelRunner r = h.runner();
        while (r.getScrollPosition() < 3 || DialogManager.getInstance().isActive()) h.frames(0.5f);
        return r;
    }

    @Test
    public void answeredSignInSignsInAndStaysAfterARestart() {
        signIn("peter");
        assertTrue(h.activity().isSignedIn());
        ShadowActivity shadow = shadowOf(h.activity());
        h.press(168, 298);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());
        h.press(248, 298);
        Intent board = shadow.getNextStartedActivityForResult().intent;
        assertEquals("leaderboard_overall_score", board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        h.restart();
        game = h.game();
        openMenu();
        // After a sign-in before the restart, the new start must log exactly one successful silent
        // sign-in.
        assertEquals(1, count("Android Launcher", "signInSilently(): success"));
        h.tap(301, 31);
        h.press(168, 298);
        // The same achievements button after the restart must start an activity for a result with
        // request code 9003.
        assertEquals(9003, shadowOf(h.activity()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cancelledSignInShowsTheErrorDialog() {
        signIn(null);
        assertFalse(h.activity().isSignedIn());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("sign in error", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void levelCompletedWhileSignedInSubmitsScoreAndUnlocksWhatItEarned() {
        signIn("peter");
        LevelRunner r = play("levels/level2.json");
        // Long invulnerability keeps the player alive while the level runs on from x 230 until it
        // finishes.
        r.getPlayer().invulnerableTime = 1000;
        r.getPlayer().getBounds().x = 230;
        while (!r.isFinished()) h.frames(1);
        int total = game.getSaveManager().getTotalScore();
        assertTrue(total > 0);
        // The saved total must be submitted once to the overall board and once to each of the
        // three numbered boards. The trailing space in the text keeps LEADERBOARD_ID_1 from also
        // matching a board numbered 10 or more.
        assertEquals(1, count("PlayGames", "submit score " + total + " to leaderboard_overall_score for peter"));
        for (int i = 1; i <= 3; i++) assertEquals(1, count("PlayGames", "submit score " + total + " to LEADERBOARD_ID_" + i + " "));
        // Achievements are checked one frame after the scores.
        h.frames(1);
        assertEquals(1, count("PlayGames", "unlock achievement ACHIEVEMENT_ID_3 for peter"));
        assertEquals(1, count("PlayGames", "unlock achievement ACHIEVEMENT_ID_2 for peter"));
        // A completed level must open no interstitial.
        assertEquals(0, count("Ads", "interstitial opened"));
    }

    @Test
    public void failedLevelShowsTheInterstitialAndLoadsTheNext() {
        play("levels/level1.json");
        h.press(32, 32);
        h.press(168, 300);
        h.press(92, 440);
        // After the presses, the interstitial must have opened and closed once, two loads must be
        // logged, and the menu must show.
        assertEquals(1, count("Ads", "interstitial opened"));
        assertEquals(1, count("Ads", "interstitial closed"));
        assertEquals(2, count("Ads", "interstitial load "));
        assertTrue(h.waitFor(MenuScreen.class, 5));
    }

    @Test
    public void adsAreAskedForAgainOnceTheNetworkIsBack() {
        AndroidLauncher launcher = h.activity();
        ConnectivityManager connectivity = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Lets the start run on before the active network is taken away.
        h.frames(1.5f);
        // Offline, showing the interstitial logs no opening. With the network back, the second
        // show opens it, so exactly one opening is logged.
        network.setActiveNetworkInfo(null);
        launcher.showInterstitialAd();
        h.frames(0.5f);
        // The rewarded-video failure callback is called directly, once offline and once online.
        // Two rewarded-video loads and two interstitial loads are expected in all.
        launcher.onRewardedVideoAdFailedToLoad(2);
        network.setActiveNetworkInfo(online);
        launcher.showInterstitialAd();
        h.frames(0.5f);
        launcher.onRewardedVideoAdFailedToLoad(2);
        assertEquals(1, count("Ads", "interstitial opened"));
        assertEquals(2, count("Ads", "interstitial load "));
        assertEquals(2, count("Ads", "rewarded video load "));
    }

    @Test
    public void analyticsLogsScreenViewsActivityReportsAndGameEvents() {
        // The launch alone must log the activity start, one screen view, and the start of the
        // intro level with value 0.
        assertEquals(1, count("Analytics", "activity start AndroidLauncher"));
        assertEquals(1, count("Analytics", "hit {&t=screenview} screen MainActivity"));
        assertEquals(1, count("Analytics", "&ec=Gameplay, &ea=Start Level, &el=levels/level-intro.json, &ev=0}"));
        // Pause and resume log a second screen view; stop then logs the activity stop once.
        h.controller.pause().resume();
        assertEquals(2, count("Analytics", "hit {&t=screenview} screen MainActivity"));
        h.stop();
        assertEquals(1, count("Analytics", "activity stop AndroidLauncher"));
    }
}
