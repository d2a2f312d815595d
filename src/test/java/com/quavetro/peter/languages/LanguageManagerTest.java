/*
 * Exercises the LanguageManager singleton directly: loading strings by locale code, what
 * getCurrent and getString return afterwards, and getString's result for an absent key. Because
 * the singleton outlives each harness, tearDown reloads en_UK so later tests start in English.
 */
package com.quavetro.peter.languages;

import com.quavetro.peter.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    private GameHarness harness;
    private final LanguageManager languages = LanguageManager.getInstance();

    @Before
    public void setUp() {
        harness = new GameHarness();
    }

    @After
    public void tearDown() {
        languages.loadStrings("en_UK");
        harness.stop();
    }

    @Test
    public void reloadByCodeSwitchesStringsAndAnUnknownCodeKeepsThem() {
        assertTrue(languages.loadStrings("pt_BR"));
        assertSame(Languages.portuguese, languages.getCurrent());
        assertEquals("Sim", languages.getString("yes"));
        // An unknown code returns false and keeps the Portuguese language and strings loaded
        // before it.
        assertFalse(languages.loadStrings("ja"));
        assertSame(Languages.portuguese, languages.getCurrent());
        assertEquals("Sim", languages.getString("yes"));
        assertTrue(languages.loadStrings("en_UK"));
        assertEquals("Yes", languages.getString("yes"));
    }

    @Test
    public void missingKeyIsShownAsTheKey() {
        assertEquals("no.such.key", languages.getString("no.such.key"));
    }
}
