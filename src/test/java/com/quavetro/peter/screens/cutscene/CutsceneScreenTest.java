/*
 * Plays named cutscenes through LoadingScreen and CutsceneScreen and reads CutscenePlayer's
 * private state by reflection with GameHarness.field. One test checks that the first page's text
 * is typed out over time, that the page index moves on once the text is done and that the menu
 * follows. The other holds the screen down to skip the ending and expects the logo screen.
 */
package com.quavetro.peter.screens.cutscene;

import android.view.MotionEvent;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.cutscenes.CutscenePage;
import com.quavetro.peter.cutscenes.CutscenePlayer;
import com.quavetro.peter.cutscenes.CutsceneTextBox;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.screens.logo.LogoScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quavetro.peter.GameHarness.field;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CutsceneScreenTest {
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

    private CutscenePlayer play(String name) {
        harness.show(new LoadingScreen(game, new CutsceneScreen(game, name)));
        assertTrue(harness.waitFor(CutsceneScreen.class, 2));
        // Reads the private field by name, so renaming cutscenePlayer, pages or pageIndex breaks
        // these tests.
        return field(harness.screen(), "cutscenePlayer");
    }

    @Test
    public void pagesTypeTheirTextThenTheMenuFollows() {
        CutscenePlayer player = play("cutscene1");
        com.badlogic.gdx.utils.Array<CutscenePage> pages = field(player, "pages");
        CutsceneTextBox text = pages.get(0).getText();
        harness.frames(0.5f);
        String typed = text.visibleLines.get(0), line = text.wrappedLines.get(0);
        // After 0.5 s only part of the first wrapped line may show: not empty, shorter than the
        // line and a prefix of it.
        assertTrue(typed, !typed.isEmpty() && typed.length() < line.length() && line.startsWith(typed));
        assertEquals(0, (int) field(player, "pageIndex"));
        // After 8 more seconds the text must be finished and the player on page 1, with the screen
        // still a CutsceneScreen.
        harness.frames(8);
        assertTrue(text.isFinished());
        assertEquals(1, (int) field(player, "pageIndex"));
        assertTrue(harness.screen() instanceof CutsceneScreen);
        assertTrue(harness.waitFor(MenuScreen.class, 8));
    }

    @Test
    public void holdingSkipsAndTheFinalCutsceneReturnsToTheLogo() {
        play("ending");
        // Two 1.5 s holds at the same point with a release between them; the screen must still be
        // CutsceneScreen right after the second hold and reach LogoScreen within 2.
        harness.touch(MotionEvent.ACTION_DOWN, 168, 300);
        harness.frames(1.5f);
        harness.touch(MotionEvent.ACTION_UP, 168, 300);
        harness.touch(MotionEvent.ACTION_DOWN, 168, 300);
        harness.frames(1.5f);
        assertTrue(harness.screen() instanceof CutsceneScreen);
        assertTrue(harness.waitFor(LogoScreen.class, 2));
        // Lifts the held touch so no pointer is left down when the harness stops.
        harness.touch(MotionEvent.ACTION_UP, 168, 300);
    }
}
