/*
 * Collects every dialog id named by an "opendialog" event in any level. For English and then
 * Portuguese, it reloads DialogManager's dialogs and plays each id to its end by alternating a
 * render and a 0.1 s update. Every speaker in SubjectRegistry must have a color and an avatar
 * region in the gameplay atlas. Avatar names asked for while rendering are recorded through a
 * TextureAtlas wrapper and must also resolve. tearDown restores English and reloads the dialogs,
 * since both managers are singletons.
 */
package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.events.Event;
import com.quavetro.peter.languages.Language;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.Languages;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.levels.LevelTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.*;

/** The dialogs the shipped levels open, loaded by DialogManager for each language and played to their end. */
@RunWith(RobolectricTestRunner.class)
public class DialogDataTest {
    private GameHarness harness;

    @Before
    public void setUp() {
        harness = new GameHarness();
    }

    @After
    public void tearDown() {
        LanguageManager.getInstance().setLanguage(Languages.english);
        DialogManager.getInstance().loadDialogs();
        harness.stop();
    }

    @Test
    public void everyDialogALevelOpensPlaysInBothLanguagesWithRegisteredSpeakers() {
        PeterGame game = harness.game();
        game.getAssets().load(Assets.gameplayAtlas);
        game.getAssets().finishLoading();
        final TextureAtlas gameplay = game.getAssets().get(Assets.gameplayAtlas);
        for (Speaker subject : SubjectRegistry.subjects.values()) {
            // Each assertion's message is the speaker's name, so a failure points at the speaker
            // missing a color or avatar.
            assertNotNull(subject.name, subject.color);
            assertNotNull(subject.name, gameplay.findRegion("avatars/" + subject.avatar));
        }
        // Sorted sets give a fixed play order and collapse dialog ids that several levels share.
        Set<String> ids = new TreeSet<>(), avatars = new TreeSet<>();
        LevelLoader loader = new LevelLoader();
        for (LevelTag tag : loader.loadLevelTags()) {
            for (Event event : loader.loadLevel(tag.getLevelJsonFile()).getEventList()) {
                if (event.getLabel().equals("opendialog")) ids.add(event.getValue());
            }
        }
        // A TextureAtlas subclass that records each requested name and hands the lookup to the
        // loaded gameplay atlas.
        TextureAtlas asked = new TextureAtlas() {
            @Override
            public AtlasRegion findRegion(String name) {
                avatars.add(name);
                return gameplay.findRegion(name);
            }
        };
        DialogManager dialogs = DialogManager.getInstance();
        for (Language language : new Language[]{Languages.english, Languages.portuguese}) {
            assertTrue(LanguageManager.getInstance().setLanguage(language));
            // as a fresh start in that language: no dialogs kept from the other
            GameHarness.<Map<?, ?>>field(dialogs, "dialogs").clear();
            dialogs.loadDialogs();
            for (String id : ids) {
                dialogs.start(id);
                // Caps each dialog at 5000 steps of 0.1 s, 500 s in all. A dialog still active
                // after that fails with its language and id.
                for (int i = 0; i < 5000 && dialogs.isActive(); i++) {
                    // Rendering draws with the game's batch, so each render is wrapped in begin
                    // and end.
                    game.getBatch().begin();
                    dialogs.render(game.getBatch(), gameplay.findRegion("squaredebug"), game.getAssets().get(Assets.smartRetroFont), new GlyphLayout(), asked);
                    game.getBatch().end();
                    dialogs.update(0.1f);
                }
                assertFalse(language.getAbbreviation() + " " + id, dialogs.isActive());
            }
        }
        // Guards against passing with no dialogs at all if no level opens one.
        assertFalse(ids.isEmpty());
        // Every avatar name the dialogs asked for must exist in the gameplay atlas.
        for (String avatar : avatars) assertNotNull(avatar, gameplay.findRegion(avatar));
    }
}
