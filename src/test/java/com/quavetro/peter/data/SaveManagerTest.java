/*
 * Exercises SaveManager against the local file save/save.dat, with a fresh GameHarness for each
 * test. The first test saves progress and best scores, checks the layers of the file's encoding,
 * then reloads everything and reads it back. The second writes files broken at different layers
 * and checks that loading falls back to fresh data, deleting the file where the outer layers fail.
 */
package com.quavetro.peter.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.quavetro.peter.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest {
    private GameHarness harness;

    @Before
    public void setUp() {
        harness = new GameHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * A new manager on each call reads the file as it is on disk, so the second half of a test
     * sees only what was saved.
     */
    private static SaveManager loaded() {
        SaveManager manager = new SaveManager();
        manager.load();
        return manager;
    }

    private static void write(String text) {
        Gdx.files.local("./save/save.dat").writeString(text, false);
    }

    @Test
    public void encodedSaveRoundTripsAndKeepsTheBestScore() {
        SaveManager manager = loaded();
        GameData data = manager.getGameData();
        data.getCompletedLevels().add("levels/level1.json");
        data.setIntroCompleted(true);
        data.setTotalDeaths(4);
        manager.recordBestScore("levels/level1.json", 250);
        // The lower score of 120 must not replace the best of 250.
        manager.recordBestScore("levels/level1.json", 120);
        manager.recordBestScore("levels/level2.json", 90);
        manager.save();
        String file = Gdx.files.local("./save/save.dat").readString();
        assertFalse(file.contains("level1"));
        // Decoding runs outer Base64, then string reversal, then removal of a three-character
        // suffix, then inner Base64 holding the plain data.
        String inner = new StringBuilder(Base64Coder.decodeString(file)).reverse().toString();
        assertTrue(inner.endsWith("Xtq"));
        assertTrue(Base64Coder.decodeString(inner.substring(0, inner.length() - 3)).contains("levels/level1.json"));

        SaveManager again = loaded();
        assertTrue(again.getGameData().isIntroCompleted());
        assertEquals(4, again.getGameData().getTotalDeaths());
        assertEquals("[levels/level1.json]", again.getGameData().getCompletedLevels().toString());
        assertEquals(250, again.getLevelScore("levels/level1.json"));
        // The total of 340 is 250 plus 90, the best score of each level, not the sum of every
        // recorded score.
        assertEquals(340, again.getTotalScore());
        assertEquals(2, again.getTotalStars());
    }

    @Test
    public void damagedSaveStartsFresh() {
        // Text that is not Base64 gives fresh data and deletes the file.
        write("not base64 at all!");
        assertTrue(loaded().getGameData().getCompletedLevels().isEmpty());
        assertFalse(Gdx.files.local("./save/save.dat").exists());

        // A file whose reversed content is only the suffix also starts fresh and is deleted.
        write(Base64Coder.encodeString("qtX"));
        assertFalse(loaded().getGameData().isIntroCompleted());
        assertFalse(Gdx.files.local("./save/save.dat").exists());

        // Inner data of JSON null still yields non-null game data.
        write(Base64Coder.encodeString(new StringBuilder(Base64Coder.encodeString("null") + "Xtq").reverse().toString()));
        assertNotNull(loaded().getGameData());

        // Truncated inner JSON loads as fresh data, with the intro not completed.
        write(Base64Coder.encodeString(new StringBuilder(Base64Coder.encodeString("{\"introCompleted\":tr") + "Xtq").reverse().toString()));
        assertFalse(loaded().getGameData().isIntroCompleted());
    }
}
