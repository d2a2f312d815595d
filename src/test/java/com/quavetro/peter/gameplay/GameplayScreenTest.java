/*
 * Robolectric tests that play levels through GameHarness and check how LevelRunner reacts. Each
 * test either starts a level with h.play or waits for the harness's own first GameplayScreen,
 * keeps that screen's runner in r, then advances simulated time with h.frames and injects taps,
 * drags, presses and back at screen pixels. The helpers move Peter to a level position (jump),
 * kill a target by tapping (shootDown), force a lethal hit (die) and search entities or Analytics
 * log lines. Assertions read runner state (intro, playing, paused, game over, ended, finished),
 * score and stats, saved game data and the intents the activity starts. start replaces h and game
 * before each test, and r must be set before any helper runs.
 */
package com.quavetro.peter.gameplay;

import android.content.Intent;
import android.net.Uri;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.enemy.BigExplosion;
import com.quavetro.peter.enemy.ExplosiveBarrel;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.MistakeMarkEnemy;
import com.quavetro.peter.enemy.ParatrooperMonkeyGunEnemy;
import com.quavetro.peter.enemy.PteroMindlessEnemy;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.screens.cutscene.CutsceneScreen;
import com.quavetro.peter.world.CollisionListener.CollisionType;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameplayScreenTest {
    /**
     * Level asset paths passed to play and LoadingScreen, also compared with saved completed
     * levels and Analytics labels.
     */
    static final String L1 = "levels/level1.json", L2 = "levels/level2.json", INTRO = "levels/level-intro.json";
    GameHarness h;
    PeterGame game;
    /**
     * Null until a test assigns it, and every helper reads it.
     */
    LevelRunner r;

    @Before
    public void start() {
        // A new harness per test, so game data, rewards and screens do not carry over between
        // tests.
        h = new GameHarness();
        game = h.game();
    }

    /** Sets the level position as the scroll would, firing every event up to it. */
    void jump(float position) {
        // The extra unit puts Peter just past the given position. For example, jump(159) sets x to
        // 160, and deathCostsALifeAndRespawnsAtCheckpoint then expects the checkpoint at 158 to be
        // recorded.
        r.getPlayer().getBounds().x = position + 1;
        // A single short frame lets the runner act on the new position before the caller looks up
        // entities.
        h.frames(0.05f);
    }

    /** Holds Peter level with the target and taps until it dies. */
    void shootDown(GameObject t) {
        while (t.getBounds().x > r.getPlayer().getBounds().x + 11) h.frames(0.1f);
        // The loop allows at most 60 taps and stops as soon as the target's health reaches 0.
        for (int i = 0; i < 60 && t.health > 0; i++) {
            // Aims by centring Peter on the target: a target at y 20 with height 3 gives 20 + 1.5
            // - 0.75 = 20.75. Anything lower is clamped to 8, so a target at y 2 gives 8.
            r.getPlayer().getBounds().y = Math.max(8, t.getBounds().y + t.getBounds().height / 2 - 0.75f);
            h.tap(168, 300);
        }
        // Fails the test if 60 taps were not enough.
        assertTrue(t.health <= 0);
    }

    <T> T find(Class<T> type) {
        // Returns the first matching entity in the world's entity order, or null if none exists,
        // so callers get a single instance even when several are present.
        for (GameObject o : r.getWorld().getEntities()) if (type.isInstance(o)) return type.cast(o);
        return null;
    }

    /**
     * First waits out any intro card, because the damage is only expected to end the run while
     * playing. Then it forces game over with a 100-damage ENEMY hit and lets 2.1 s pass so the
     * runner can respawn, offer a continue or switch screens.
     */
    void die() {
        while (!r.isPlaying()) h.frames(0.1f);
        r.getPlayer().broadcast(CollisionType.INFLICT_DAMAGE, "ENEMY", "100");
        h.frames(0.1f);
        assertTrue(r.isGameOver());
        h.frames(2.1f);
    }

    boolean logged(String text) {
        // Matches substrings of the messages Robolectric captured under the "Analytics" tag, so
        // callers pass only the fragment they care about.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void levelShowsIntroCardThenScrolls() {
        // Waits for the harness's first GameplayScreen before replacing it with a LoadingScreen
        // that leads into level 1.
        h.waitFor(GameplayScreen.class, 10);
        h.show(new com.quavetro.peter.screens.loading.LoadingScreen(game, new GameplayScreen(game, L1)));
        h.waitFor(GameplayScreen.class, 5);
        r = h.runner();
        assertTrue(r.isIntro());
        assertEquals(2, r.getLivesLeft());
        // The intro card is still up after 3.2 s and gone by 5.2 s.
        h.frames(3.2f);
        assertFalse(r.isPlaying());
        h.frames(2f);
        assertTrue(r.isPlaying());
        h.frames(2);
        float p = r.getScrollPosition();
        h.frames(2);
        // Two seconds of play move the scroll by about 4 units (±0.5), roughly 2 units per second.
        assertEquals(p + 4, r.getScrollPosition(), 0.5f);
        assertTrue(logged("&ea=Start Level, &el=levels/level1.json"));
    }

    @Test
    public void dragMovesPeterAndTapShoots() {
        r = h.play(L1);
        float y = r.getPlayer().getBounds().y;
        // Screen y grows downward, so dragging from 400 to 200 must raise Peter's world y by more
        // than 0.5.
        h.drag(168, 400, 168, 200);
        assertTrue(r.getPlayer().getBounds().y > y + 0.5f);
        y = r.getPlayer().getBounds().y;
        h.drag(168, 200, 168, 400);
        assertTrue(r.getPlayer().getBounds().y < y - 0.5f);
        y = r.getPlayer().getBounds().y;
        h.frames(0.5f);
        // Without input, Peter stays at the same height for 0.5 s.
        assertEquals(y, r.getPlayer().getBounds().y, 0.01f);
        h.tap(168, 300);
        assertEquals(1, r.getWorld().getStats().getTaps());
        // A single tap both counts in stats and spawns a ShotEnemy entity for the shot.
        assertNotNull(find(com.quavetro.peter.enemy.ShotEnemy.class));
    }

    @Test
    public void shotEnemyDiesAndScores() {
        r = h.play(INTRO);
        jump(120);
        ParatrooperMonkeyGunEnemy trooper = find(ParatrooperMonkeyGunEnemy.class);
        // The long invulnerability keeps the trooper from killing Peter while he waits for it to
        // come into range.
        r.getPlayer().invulnerableTime = 100;
        shootDown(trooper);
        h.frames(0.05f);
        assertEquals(PlayerState.DYING, trooper.state);
        // One kill yields a total of 11 points.
        assertEquals(11, r.getWorld().getScoreCounter().getTotalScore());
        assertEquals(1, r.getWorld().getScoreCounter().getKills());
        h.frames(1.5f);
        // The dying trooper is removed within 1.5 s; the second argument of contains asks for an
        // identity comparison.
        assertFalse(r.getWorld().getEntities().contains(trooper, true));
    }

    @Test
    public void barrelExplodesAndHurtsPeter() {
        r = h.play(L1);
        jump(253);
        // Invulnerability is cleared so that the barrel's explosion damage lands.
        r.getPlayer().invulnerableTime = 0;
        r.getPlayer().getBounds().y = 8;
        ExplosiveBarrel barrel = find(ExplosiveBarrel.class);
        h.tap(168, 300);
        assertTrue(barrel.health <= 0);
        assertNotNull(find(BigExplosion.class));
        assertEquals(1, r.getWorld().getScoreCounter().getKills());
        assertTrue(r.getPlayer().health < 10);
        // The explosion both kills the barrel and ends the run.
        assertTrue(r.isGameOver());
    }

    @Test
    public void killingFriendCostsPointsAndLeavesMark() {
        r = h.play(INTRO);
        // Seeding 60 points makes the penalty visible: after the friendly kill the total is 10, a
        // loss of 50.
        r.getWorld().getScoreCounter().addScore(60);
        jump(41);
        PteroMindlessEnemy ptero = find(PteroMindlessEnemy.class);
        shootDown(ptero);
        assertEquals(10, r.getWorld().getScoreCounter().getTotalScore());
        // Hitting the friend counts as a miss in stats as well as a score loss.
        assertEquals(1, r.getWorld().getStats().getMisses());
        assertNotNull(find(MistakeMarkEnemy.class));
    }

    @Test
    public void extraLifeRewardLetsPeterSurviveAHitAndBlink() {
        h.waitFor(GameplayScreen.class, 10);
        // The reward is scheduled before the level starts, and starting the level consumes it, as
        // the next assertion checks.
        game.getRewardTimer().scheduleReward();
        r = h.play(L1);
        assertFalse(game.getRewardTimer().hasReward());
        // With the reward, health is 15 and maxHealth 105, compared with a normal start of 10 as
        // seen in deathCostsALifeAndRespawnsAtCheckpoint.
        assertEquals(15, r.getPlayer().health, 0);
        assertEquals(105, r.getPlayer().maxHealth, 0);
        jump(83);
        PteroMindlessEnemy ptero = find(PteroMindlessEnemy.class);
        // Waits up to 100 frames of 0.05 s for the first hit, which takes 10 and leaves 5.
        for (int i = 0; i < 100 && r.getPlayer().health == 15; i++) h.frames(0.05f);
        assertEquals(5, r.getPlayer().health, 0);
        assertTrue(r.getPlayer().invulnerableTime > 2.5f);
        // Keeps Peter at the pterodactyl's height until they overlap, up to 100 steps of 0.02 s.
        for (int i = 0; i < 100 && !ptero.getBounds().overlaps(r.getPlayer().getBounds()); i++) {
            r.getPlayer().getBounds().y = ptero.getBounds().y;
            h.frames(0.02f);
        }
        h.frames(0.1f);
        // Health stays at 5 because the overlap falls inside the invulnerable time given by the
        // first hit.
        assertEquals(5, r.getPlayer().health, 0);
        assertTrue(r.isPlaying());
    }

    @Test
    public void deathCostsALifeAndRespawnsAtCheckpoint() {
        r = h.play(L1);
        jump(159);
        // Passing the checkpoint stores 158 as the runner's start x.
        assertEquals(158, r.getStartX(), 0);
        die();
        // Lives drop from 2 to 1. The respawn puts Peter at 158, clears every ENEMY entity and
        // shows the intro card again.
        assertEquals(1, r.getLivesLeft());
        assertEquals(1, game.getGameData().getTotalDeaths());
        assertEquals(158, r.getPlayer().getBounds().x, 0.1f);
        for (GameObject o : r.getWorld().getEntities()) assertNotEquals(EntityType.ENEMY, o.category);
        assertTrue(r.isIntro());
        h.frames(2.5f);
        assertTrue(r.isPlaying());
        assertEquals(10, r.getPlayer().health, 0);
    }

    @Test
    public void lastDeathWithoutCheckpointIsGameOver() {
        r = h.play(L1);
        // Three deaths from 2 lives, with no checkpoint passed, must lead to GameOverScreen.
        die();
        die();
        die();
        assertTrue(h.waitFor(GameOverScreen.class, 2));
        assertEquals(3, game.getGameData().getTotalDeaths());
    }

    @Test
    public void videoContinueGivesTwoLives() {
        r = h.play(L1);
        jump(159);
        die();
        die();
        die();
        // With a checkpoint passed, the third death offers a video continue instead of game over.
        assertTrue(r.isVideoContinue());
        // Accepting the continue brings play back to the checkpoint at 158 with one life counted.
        h.press(168, 310);
        h.frames(0.5f);
        assertFalse(r.isVideoContinue());
        assertEquals(1, r.getLivesLeft());
        assertEquals(158, r.getPlayer().getBounds().x, 0.1f);
    }

    @Test
    public void continueCountdownRunsOutToGameOver() {
        r = h.play(L1);
        jump(159);
        die();
        die();
        die();
        assertTrue(r.isVideoContinue());
        // The offer is still showing 4.5 s after the third death, and GameOverScreen follows
        // within 4 more seconds.
        h.frames(4.5f);
        assertTrue(r.isVideoContinue());
        assertTrue(h.waitFor(GameOverScreen.class, 4));
    }

    @Test
    public void timeLimitCountsDownAndEndsTheRun() {
        r = h.play(L2);
        jump(179);
        // At position 179 in level 2 the countdown reads 90 s, and one second later it reads 89
        // (±0.2).
        assertEquals(90, r.getWorld().getCountdown(), 0.2f);
        // Large invulnerability ensures that only the timeout, not an enemy, can end the run.
        r.getPlayer().invulnerableTime = 1000;
        h.frames(1);
        assertEquals(89, r.getWorld().getCountdown(), 0.2f);
        for (int i = 0; i < 100 && !r.isGameOver(); i++) h.frames(1);
        assertTrue(r.getWorld().isCountdownExpired());
        // On expiry, health is zeroed, a Timeout analytics event is logged and an Explosion entity
        // appears.
        assertEquals(0, r.getPlayer().health, 0);
        assertTrue(logged("&ea=Timeout"));
        assertNotNull(find(com.quavetro.peter.enemy.Explosion.class));
    }

    @Test
    public void completedLevelSavesScoreAndStatsOnce() {
        r = h.play(L1);
        // Adds 3 × 90 = 270 points and one kill before the level ends; the saved level score is
        // then expected to be 280.
        for (int i = 0; i < 3; i++) r.getWorld().getScoreCounter().addScore(90);
        r.getWorld().getScoreCounter().addKill();
        while (r.getScrollPosition() < 3 || DialogManager.getInstance().isActive()) h.frames(0.5f);
        // Position 367 triggers the level end; a pause and resume of the app lifecycle must leave
        // the runner ended.
        jump(367);
        h.controller.pause().resume();
        assertTrue(r.isEnded());
        // After 10.2 s the run is still not finished. The renderer's private starsEarned is read
        // by reflection, and one more render then finishes it.
        h.frames(10.2f);
        assertFalse(r.isFinished());
        assertEquals(2, (int) GameHarness.field(GameHarness.field(h.screen(), "renderer"), "starsEarned"));
        h.screen().render(0.25f);
        assertTrue(r.isFinished());
        // Completion saves exactly one completed level, the score, the kill total and the
        // intro-completed flag, then logs the result with value 2 and moves on to a cutscene.
        assertEquals(Collections.singletonList(L1), game.getGameData().getCompletedLevels());
        assertEquals(280, game.getLevelScore(L1));
        assertEquals(1, game.getGameData().getTotalEnemiesDefeated());
        assertTrue(game.getGameData().isIntroCompleted());
        assertTrue(logged("&ea=Complete Level, &el=levels/level1.json, &ev=2"));
        assertTrue(h.waitFor(CutsceneScreen.class, 5));
    }

    @Test
    public void pauseFreezesThenContinueAndLeave() {
        r = h.play(L1);
        while (r.getScrollPosition() < 3 || DialogManager.getInstance().isActive()) h.frames(0.5f);
        // The press at the top-left corner pauses. One second later the scroll position is exactly
        // the same.
        h.press(32, 32);
        assertTrue(r.isPaused());
        float p = r.getScrollPosition();
        h.frames(1);
        assertEquals(p, r.getScrollPosition(), 0);
        // This press resumes play, and back pauses again.
        h.press(168, 360);
        assertTrue(r.isPlaying());
        h.back();
        assertTrue(r.isPaused());
        // These two presses leave the level, which finishes the runner and opens MenuScreen.
        h.press(168, 300);
        h.press(92, 440);
        assertTrue(r.isFinished());
        assertTrue(h.waitFor(MenuScreen.class, 5));
    }

    @Test
    public void pictureIsTakenAndShared() throws Exception {
        r = h.play(L1);
        while (r.getScrollPosition() < 3 || DialogManager.getInstance().isActive()) h.frames(0.5f);
        h.back();
        assertTrue(r.isPaused());
        // From the pause menu, the first press takes the picture, the frames let it be written,
        // and the second press shares it.
        h.press(168, 152);
        h.frames(0.5f);
        h.press(168, 460);
        // The screenshot lands under the app's external files directory.
        assertTrue(new File(h.activity().getExternalFilesDir(null), "peter/myscreenshot.png").exists());
        // The share is a chooser wrapping an ACTION_SEND for image/png, whose stream is a content
        // URI that can be read from.
        Intent chooser = shadowOf(h.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = h.activity().getContentResolver().openInputStream(stream)) {
            assertTrue(in.read() >= 0);
        }
        // The share text is the localized "screenshot.checkitout" string followed by a fixed
        // suffix.
        assertEquals(LanguageManager.getInstance().getString("screenshot.checkitout") + "goo.gl/pyrLFs",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // This press returns from the picture view to the pause menu.
        h.press(168, 520);
        assertTrue(r.isPaused());
    }

    @Test
    public void typedDialogBlocksPauseUntilDone() {
        r = h.play(L1);
        while (r.getScrollPosition() < 2.5f) h.frames(0.1f);
        assertTrue(DialogManager.getInstance().isActive());
        assertFalse(r.canTogglePause());
        h.back();
        assertTrue(r.isPlaying());
        // Waits up to 15 s for the dialog to finish, after which back pauses normally.
        for (int i = 0; i < 30 && DialogManager.getInstance().isActive(); i++) h.frames(0.5f);
        assertFalse(DialogManager.getInstance().isActive());
        h.back();
        assertTrue(r.isPaused());
    }

    @Test
    public void introTutorialEnablesShootingThenPause() {
        // The harness opens the intro stage first, with 99999 lives and the tutorial running.
        h.waitFor(GameplayScreen.class, 10);
        r = h.runner();
        assertTrue(r.getLevel().isIntroStage());
        assertEquals(99999, r.getLivesLeft());
        assertTrue(r.isTutorialActive());
        while (r.getScrollPosition() < 1.5f) h.frames(0.5f);
        // During the tutorial Peter has more than 8 s of invulnerability, yet taps still fire.
        assertTrue(r.getPlayer().invulnerableTime > 8);
        h.tap(168, 300);
        assertEquals(1, r.getWorld().getStats().getTaps());
        // Back does not pause while the tutorial is active.
        h.back();
        assertFalse(r.isPaused());
        // Waits up to 100 s for the tutorial to end without ending the level; then back pauses.
        for (int i = 0; i < 100 && r.isTutorialActive(); i++) h.frames(1);
        assertFalse(r.isTutorialActive());
        assertFalse(r.isEnded());
        h.back();
        assertTrue(r.isPaused());
    }
}
