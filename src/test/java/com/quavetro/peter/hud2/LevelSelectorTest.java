/*
 * Builds a LevelSelector over the tags from LevelLoader after adding level paths to the saved
 * completed list, then reports which tags it enabled and which one it selected. Construction is
 * what sets the enabled flags and the selection, so selectAfter adds the completed levels first.
 * setUp loads the title atlas synchronously because the selector is given regions from it. Tags
 * are reloaded before each test, so flags set in one test do not leak into the next.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.levels.LevelTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The unlock rule: levels up to one past the highest completed index are open. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectorTest {
    private GameHarness harness;
    private PeterGame game;
    private Array<LevelTag> tags;

    @Before
    public void setUp() {
        harness = new GameHarness();
        game = harness.game();
        AssetManager assets = game.getAssets();
        assets.load(Assets.titleAtlas);
        assets.finishLoading();
        tags = new LevelLoader().loadLevelTags();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    private String selectAfter(String... completed) {
        for (String level : completed) game.getGameData().getCompletedLevels().add(level);
        AssetManager assets = game.getAssets();
        LevelSelector selector = new LevelSelector(game, assets.get(Assets.titleAtlas), assets.get(Assets.smartRetroFont),
                new GlyphLayout(), tags, 32, 162);
        StringBuilder enabled = new StringBuilder();
        for (LevelTag tag : tags) if (tag.isEnabled()) enabled.append(tag.getLevelIndex());
        // The result lists enabled tag indices in list order, then the selected index. For
        // example, "10 selected 1" means tags 1 and 0 are enabled and tag 1 is selected.
        return enabled + " selected " + selector.getSelectedLevel().getLevelIndex();
    }

    @Test
    public void nothingCompletedOpensTheFirstTwo() {
        assertEquals("10 selected 1", selectAfter());
    }

    @Test
    public void lastLevelCompletedSelectsItAndUnknownNamesAreIgnored() {
        // With level 2 completed, tags 2, 1 and 0 are enabled and tag 2 is selected; the unknown
        // path changes nothing.
        assertEquals("210 selected 2", selectAfter("levels/level2.json", "levels/elsewhere.json"));
    }
}
