/*
 * Checks that every texture region named by the renderers, the HUD bars, the background sets, the
 * screens, the level pictures and the cutscene pages exists in the atlas meant to hold it. setUp
 * loads the four atlases once through a test AssetManager. Its get override hands back one
 * wrapping TextureAtlas per file name, and that wrapper's findRegion adds each name it cannot find
 * to a sorted set. Lookups from game code given this manager or its atlas, and lookups made by
 * ask, all end up in that set. Each test ends by asserting the set is empty, so a failure lists
 * every missing region at once.
 */
package com.quavetro.peter.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Json;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.background.BackgroundSet;
import com.quavetro.peter.background.BackgroundSetLoader;
import com.quavetro.peter.cutscenes.CutsceneJson;
import com.quavetro.peter.cutscenes.CutscenePageJson;
import com.quavetro.peter.hud.BossLifeBar;
import com.quavetro.peter.hud.LifeBar;
import com.quavetro.peter.hud.StarBar;
import com.quavetro.peter.k.render.RendererRegistry;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.levels.LevelTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.*;

/**
 * Every region the code and the data name, asked from the shipped atlases loaded by the AssetManager as the game
 * loads them; each atlas it hands out notes the names it lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasRegionsTest {
    private GameHarness harness;
    /**
     * A TreeSet keeps the entries sorted and unique, so a name missed many times shows once and
     * the failure message reads the same on each run.
     */
    private final Set<String> missing = new TreeSet<>();
    private final AssetManager assets = new AssetManager() {
        // Holds one noting wrapper per atlas file name, so repeated gets of the same descriptor
        // return the same instance and each atlas file is read into a wrapper only once.
        private final Map<String, TextureAtlas> noting = new HashMap<>();

        @Override
        public <T> T get(AssetDescriptor<T> desc) {
            // super.get runs first so that an asset not loaded in setUp is handled as the plain
            // manager handles it, and its result only decides whether to wrap.
            T asset = super.get(desc);
            // The wrapper is a second TextureAtlas read from the same internal file, not the
            // instance super.get returned; assets that are not atlases pass through unchanged.
            return asset instanceof TextureAtlas ? desc.type.cast(noting.computeIfAbsent(desc.fileName, file -> new TextureAtlas(Gdx.files.internal(file)) {
                @Override
                public AtlasRegion findRegion(String name) {
                    AtlasRegion region = super.findRegion(name);
                    // The entry is the atlas file and the region name joined by a space, so the
                    // failure message tells which atlas lacks which name.
                    if (region == null) missing.add(file + " " + name);
                    return region;
                }
            })) : asset;
        }
    };

    @Before
    public void setUp() {
        harness = new GameHarness();
        // finishLoading blocks until all four atlases are ready, which the tests' get calls need.
        for (AssetDescriptor<?> atlas : new AssetDescriptor<?>[]{Assets.gameplayAtlas, Assets.titleAtlas, Assets.uiAtlas, Assets.cutscenesAtlas}) {
            assets.load(atlas);
        }
        assets.finishLoading();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * Looks up each name in a space-separated list and ignores the results, because misses are
     * collected by the wrapper.
     */
    private void ask(AssetDescriptor<TextureAtlas> atlas, String names) {
        for (String name : names.split(" ")) assets.get(atlas).findRegion(name);
    }

    @Test
    public void gameplayAtlasHoldsWhatTheRenderersHudAndBackgroundSetsAsk() throws Exception {
        // RendererRegistry is given this manager and the bars are given its wrapped atlas, so the
        // regions they look up while loading are recorded too.
        new RendererRegistry().loadAll(assets);
        TextureAtlas atlas = assets.get(Assets.gameplayAtlas);
        new LifeBar().loadRegions(atlas);
        new BossLifeBar().loadRegions(atlas);
        new StarBar().loadRegions(atlas);
        ask(Assets.gameplayAtlas, "squaredebug pause tutorial-pointer tutorial-click emblema medal peter-1");
        // Each file under backgrounds is loaded as a set; its five layer names are asked, plus C
        // with "-1" and "-2" appended when the tile is animated, and a null layer name is skipped
        // rather than looked up.
        for (String file : harness.activity().getAssets().list("backgrounds")) {
            BackgroundSet set = new BackgroundSetLoader().loadBackgroundSet("backgrounds/" + file);
            String c = set.getBackgroundC();
            for (String layer : new String[]{set.getBackgroundA(), set.getBackgroundB(), c, set.getBackgroundD(), set.getBackgroundE(),
                    set.isAnimatedTile() ? c + "-1" : null, set.isAnimatedTile() ? c + "-2" : null}) {
                if (layer != null) atlas.findRegion(layer);
            }
        }
        assertEquals("[]", missing.toString());
    }

    @Test
    public void titleUiAndCutsceneAtlasesHoldWhatTheScreensAndDataAsk() {
        ask(Assets.titleAtlas, "logo-freak logo-box emblema emblema-sombra emblema-brilho peter-draw-top peter-draw-bottom white-square"
                + " rewardbox options-icon exit-icon return-icon monitor-bottom monitor-bottom-2 monitor-side monitor-ne monitor-nw"
                + " monitor-se monitor-sw monitor-navigation-panel monitor-left-detail monitor-right-detail screenshot-frame pangea-north"
                + " pangea-south radar-vertical-line radar-horizontal-line sign-meter sign-meter-top sign-meter-title star star-empty"
                + " arrow-top arrow-bottom satelite satelite-frame");
        ask(Assets.uiAtlas, "button-left button-center button-pressed-left button-pressed-center dialog-center dialog-border-nw"
                + " dialog-border-n dialog-border-w button-go button-go-pressed triangle-button triangle-button-2 button-30"
                + " button-30-pressed speaker speaker-off musicnote musicnote-off language pgs-icon pgs-icon-off"
                + " button-achievement-disabled achievement button-leaderboard-disabled leaderboard button-50 button-50-pressed"
                + " video-icon exit-icon barunit paratrooper-monkey-ground");
        ask(Assets.cutscenesAtlas, "skip-bar skip-bar-unit");
        LevelLoader loader = new LevelLoader();
        // The level's picture is asked in the title atlas; a level whose cutscene is null skips
        // the cutscene step, and otherwise every page's texture path is asked in the cutscenes
        // atlas.
        for (LevelTag tag : loader.loadLevelTags()) {
            ask(Assets.titleAtlas, tag.getLevelPicture());
            String cutscene = loader.loadLevel(tag.getLevelJsonFile()).getCutscene();
            if (cutscene == null) continue;
            for (CutscenePageJson page : new Json().fromJson(CutsceneJson.class, Gdx.files.internal("cinematics/json/" + cutscene + ".json")).getCutscenePageJsons()) {
                ask(Assets.cutscenesAtlas, page.getTexturePath());
            }
        }
        assertEquals("[]", missing.toString());
    }
}
