/*
 * Drives the game's MusicPlayer through a GameHarness and judges whether a track plays only by
 * watching the voice state that the AudioStreamer's mixing thread changes. state flattens each
 * channel's active flag, position, start speed and volume into a string. changes polls that string
 * every 10 ms. assertPlays therefore needs a change within 5 s, and assertStill needs no change
 * over 300 ms after a 250 ms wait. The tests cover the app pausing and resuming, the handover
 * between two tracks, and that every track named by the screens, levels and cutscenes loads, is
 * audible and plays.
 */
package com.quavetro.peter.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.quavetro.peter.GameHarness;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.audio2.AudioStreamer;
import com.quavetro.peter.audio2.Channel;
import com.quavetro.peter.audio2.ModulePlayer;
import com.quavetro.peter.cutscenes.CutsceneJson;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.levels.Level;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.levels.LevelTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quavetro.peter.GameHarness.field;
import static org.junit.Assert.*;

/**
 * Music as the game plays it: MusicPlayer over its AudioStreamer, whose thread mixes the playing track to the
 * AudioDevice in real time. A track plays while the voices the mixer reads from it change.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private GameHarness harness;
    private PeterGame game;
    private MusicPlayer music;
    private AudioStreamer streamer;

    @Before
    public void setUp() {
        harness = new GameHarness();
        game = harness.game();
        music = game.getMusic();
        // The streamer is taken from MusicPlayer's field of that name, so the tests read the same
        // sources the mixer reads.
        streamer = field(music, "streamer");
    }

    @After
    public void tearDown() {
        music.setEnabled(true);
        harness.stop();
    }

    /** What the mixer reads from one track (id), or from every loaded track (-1). */
    private String state(int id) {
        StringBuilder s = new StringBuilder();
        // With id -1 the loop starts at 0 and walks consecutive ids until getSource returns null.
        // With id 2 it reads source 2 only, because i == id fails at 3. If that source is null,
        // the result is an empty string.
        for (int i = Math.max(id, 0); streamer.getSource(i) != null && (id < 0 || i == id); i++) {
            ModulePlayer p = streamer.getSource(i);
            for (int c = 0; c < p.channelCount; c++) {
                Channel v = p.channelStates[c];
                s.append(v.active).append(v.position).append(v.startSpeed).append(v.volume).append(';');
            }
        }
        return s.toString();
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean changes(int id, int ms) {
        String before = state(id);
        // Returns true on the first poll that differs from the snapshot, so a playing track
        // usually answers well before the limit; each poll waits 10 ms.
        for (int t = 0; t < ms; t += 10) {
            sleep(10);
            if (!before.equals(state(id))) return true;
        }
        return false;
    }

    private void assertPlays(int id) {
        assertTrue("track " + id + " plays", changes(id, 5000));
    }

    /** Waits out the tick the stream thread may be mixing, then nothing may change. */
    private void assertStill(int id) {
        sleep(250);
        assertFalse("track " + id + " is still", changes(id, 300));
    }

    @Test
    public void levelMusicStopsWhenTheAppPausesAndResumesAfter() {
        assertTrue(harness.waitFor(GameplayScreen.class, 3));
        // musicId is the track the gameplay screen started for its level.
        int id = field(harness.screen(), "musicId");
        assertPlays(id);
        harness.controller.pause();
        // Id -1 checks every loaded track, so pausing has to silence all of them, not only the
        // level track.
        assertStill(-1);
        harness.controller.resume();
        // Runs a tenth of a second of frames after resume before the track is expected to move
        // again.
        harness.frames(0.1f);
        assertPlays(id);
    }

    @Test
    public void switchingTracksFadesOutTheOldOneBeforeTheNewOnePlays() {
        int menu = music.loadTrack("xm/musica-menu.xm"), level = music.loadTrack("xm/level2.xm");
        music.play(menu, true, true, 0, 0);
        assertPlays(menu);
        music.play(level, true, true, 1f, 0.5f);
        // The new track is snapshotted right after the switch. While the old track still changes,
        // the new one must still equal that snapshot, which shows it waits for the old one to fade
        // before starting.
        String waiting = state(level);
        assertPlays(menu);
        assertEquals(waiting, state(level));
        assertPlays(level);
        assertStill(menu);
    }

    @Test
    public void everyTrackTheScreensAndDataNamePlays() {
        // These three names are played by the screens directly; each level then adds its own music
        // and, when it has a cutscene, the cutscene's music.
        List<String> names = new ArrayList<>(Arrays.asList("xm/musica-intro-3.xm", "xm/musica-menu.xm", "xm/musica-game-over-two.xm"));
        for (LevelTag tag : new LevelLoader().loadLevelTags()) {
            Level level = new LevelLoader().loadLevel(tag.getLevelJsonFile());
            names.add(level.getMusicName());
            if (level.getCutscene() != null) {
                names.add(new Json().fromJson(CutsceneJson.class, Gdx.files.internal("cinematics/json/" + level.getCutscene() + ".json")).getMusicPath());
            }
        }
        for (String name : names) {
            int id = music.loadTrack(name);
            assertNotEquals(name, -1, id);
            // A gain normalizer above zero is taken to mean the mixed track is not silent.
            assertTrue(name + " is audible", streamer.getSource(id).gainNormalizer > 0);
            music.play(id, true, true, 0, 0);
            assertPlays(id);
        }
        // a file that is not a module gives no track, and playing it silences the music
        int none = music.loadTrack("sounds/pause.wav");
        assertEquals(-1, none);
        music.play(none, true, true, 0, 0);
        // Id -1 covers every track loaded above, so none of them may keep sounding after the
        // failed load is played.
        assertStill(-1);
    }
}
