/*
 * Loads every level tag, sorts the tags by level index and loads each tag's level JSON in that
 * order, so tags.get(i) and levels.get(i) always describe the same level. The first test walks
 * that chain. Indexes must run 0, 1, 2 with only index 0 an intro stage, every background set must
 * give a first background and events must be sorted by x. Level names must be translated in both
 * languages, and cutscenes must load, with only the last level's cutscene marked final. The second
 * test plays each level to its end and checks, by scanning EventHandler's source, that some level
 * uses every label the handler matches.
 */
package com.quavetro.peter.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.background.BackgroundSetLoader;
import com.quavetro.peter.cutscenes.CutsceneJson;
import com.quavetro.peter.cutscenes.CutsceneLoader;
import com.quavetro.peter.events.Event;
import com.quavetro.peter.gameplay.GameplayRenderer;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.dialog.DialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;

/** The shipped levels, read with LevelLoader as the menu and GameplayScreen read them. */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
    private GameHarness harness;
    private PeterGame game;
    /**
     * Filled in setUp and index-aligned with levels; JUnit builds a fresh instance for each test,
     * so both lists start empty every time.
     */
    private final List<LevelTag> tags = new ArrayList<>();
    private final List<Level> levels = new ArrayList<>();

    @Before
    public void setUp() {
        harness = new GameHarness();
        game = harness.game();
        for (LevelTag tag : new LevelLoader().loadLevelTags()) tags.add(tag);
        // Subtraction orders ascending, e.g. indexes 2 and 0 give 2, so index 0 sorts first; it
        // cannot overflow for indexes this small.
        tags.sort((a, b) -> a.getLevelIndex() - b.getLevelIndex());
        for (LevelTag tag : tags) levels.add(new LevelLoader().loadLevel(tag.getLevelJsonFile()));
    }

    @After
    public void tearDown() {
        // The first test ends with pt_BR loaded, and the singletons outlive this instance, so
        // English is put back for the tests that follow.
        LanguageManager.getInstance().loadStrings("en_UK");
        DialogManager.getInstance().stop();
        InputManager.getInstance().setEnabled(true);
        harness.stop();
    }

    @Test
    public void tagsChainTheLevelsWhoseNamesBackgroundsAndCutscenesLoad() {
        assertEquals("levels/level-intro.json", levels.get(0).getId());
        assertTrue(levels.get(0).isIntroStage());
        assertEquals("levels/level1.json", levels.get(1).getId());
        // The cutscene atlas has to be fully loaded before CutsceneLoader.load runs further down,
        // so loading is finished up front.
        game.getAssets().load(Assets.cutscenesAtlas);
        game.getAssets().finishLoading();
        for (int i = 0; i < tags.size(); i++) {
            Level level = levels.get(i);
            // Index equal to position after sorting means no gaps and no duplicates: tags indexed
            // 0, 1, 1 fail at position 2.
            assertEquals(i, tags.get(i).getLevelIndex());
            assertEquals(i == 0, level.isIntroStage());
            assertNotNull(new BackgroundSetLoader().loadBackgroundSet(level.getBackgroundSetName()).getBackgroundA());
            // Starts at 1 and compares each event with the one before, so lists of zero or one
            // event pass and equal x values are allowed.
            for (int e = 1; e < level.getEventList().size(); e++) {
                assertTrue(level.getId() + " events in order", level.getEventList().get(e - 1).getPositionX() <= level.getEventList().get(e).getPositionX());
            }
            for (String language : new String[]{"en_UK", "pt_BR"}) {
                assertTrue(LanguageManager.getInstance().loadStrings(language));
                for (String key : new String[]{tags.get(i).getLevelName(), level.getLevelName()}) {
                    // Uses the language as the failure message and requires the looked-up string
                    // to differ from its key, which the test treats as a missing translation.
                    assertNotEquals(language, key, LanguageManager.getInstance().getString(key));
                }
                if (level.getCutscene() != null) {
                    // Reads the cutscene JSON straight from cinematics/json/<name>.json with
                    // libGDX Json, apart from CutsceneLoader.
                    CutsceneJson cutscene = new Json().fromJson(CutsceneJson.class, Gdx.files.internal("cinematics/json/" + level.getCutscene() + ".json"));
                    assertFalse(cutscene.getCutscenePageJsons().isEmpty());
                    // The final flag must be true exactly when this is the last level; the
                    // cutscene name is the failure message.
                    assertEquals(level.getCutscene(), i == tags.size() - 1, cutscene.isFinalCutscene());
                    assertNotNull(CutsceneLoader.load(cutscene, game.getAssets()));
                }
            }
        }
        // Together with the check above, this makes the last level end in a cutscene that is
        // marked final.
        assertNotNull("the last level ends in the final cutscene", levels.get(tags.size() - 1).getCutscene());
    }

    @Test
    public void everyEventOfEveryLevelAppliesAndEveryLabelTheHandlerKnowsIsUsed() throws Exception {
        Set<String> used = new TreeSet<>();
        game.getAssets().load(Assets.gameplayAtlas);
        game.getAssets().finishLoading();
        for (Level level : levels) {
            // Labels are lowercased here, but known keeps the handler's own spelling, so only
            // labels written in lower case in EventHandler can be removed from known at the end.
            for (Event event : level.getEventList()) used.add(event.getLabel().toLowerCase());
            // as GameplayScreen.show builds them: the renderer puts the level's background set in the runner's sequence
            LevelRunner runner = new LevelRunner(game, level);
            new GameplayRenderer(game.getBatch(), game.getAssets(), runner);
            // The player is put at x = 10000 before the first update; the single play tick below
            // relies on this to reach every event.
            runner.getPlayer().getBounds().x = 10000;
            // intro, then the start countdown, then one tick of play dispatches every event
            for (int t = 0; t < 4; t++) runner.update(t < 2 ? 6.1f : 0.01f);
            assertTrue(level.getId(), runner.isEnded());
            // Stops any dialog the level's events started, so it does not carry into the next
            // level's run.
            DialogManager.getInstance().stop();
        }
        // The path is relative, so the test must run with the module root as its working
        // directory.
        String handler = new String(Files.readAllBytes(Paths.get("src/main/java/com/quavetro/peter/events/EventHandler.java")));
        // Captures the word characters inside each equalsIgnoreCase("...") literal in the handler
        // source.
        Matcher label = Pattern.compile("equalsIgnoreCase\\(\"(\\w+)\"\\)").matcher(handler);
        Set<String> known = new TreeSet<>();
        while (label.find()) known.add(label.group(1));
        // A TreeSet drops repeats, so this counts distinct labels; adding or removing a handler
        // label means changing 57.
        assertEquals(57, known.size());
        known.removeAll(used);
        // Comparing toString with "[]" puts any unused labels into the failure message.
        assertEquals("labels no level uses", "[]", known.toString());
    }
}
