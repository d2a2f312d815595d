/*
 * A lazily created single instance that saves and loads the sound, music and language settings
 * through libGDX Preferences under one name. init must run before save or load, since both use the
 * managers it stores.
 */
package com.quavetro.peter.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.quavetro.peter.audio.MusicPlayer;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.languages.LanguageManager;

public class SettingsStore
{
    private static SettingsStore instance = null;

    private MusicPlayer music;
    private SoundManager sound;
    private LanguageManager language;

    private SettingsStore()
    {
    }

    public static SettingsStore getInstance()
    {
        if (instance == null)
        {
            instance = new SettingsStore();
        }
        return instance;
    }

    public void init(MusicPlayer music, SoundManager sound, LanguageManager language)
    {
        this.music = music;
        this.sound = sound;
        this.language = language;
    }

    public void save()
    {
        Preferences p = Gdx.app.getPreferences("mypref");

        p.putBoolean("sound", sound.isEnabled());
        p.putBoolean("music", music.isEnabled());
        p.putString("language", this.language.getCurrent().getCode());

        // Without flush the values set above may not be written to storage.
        p.flush();
    }

    /**
     * Only keys that exist are applied, so on a first run the managers keep their current
     * settings.
     */
    public void load()
    {
        Preferences p = Gdx.app.getPreferences("mypref");

        if (p.contains("sound"))
        {
            sound.setEnabled(p.getBoolean("sound"));
        }
        if (p.contains("music"))
        {
            music.setEnabled(p.getBoolean("music"));
        }
        if (p.contains("language"))
        {
            // The stored code is passed to loadStrings, which loads that language's strings.
            language.loadStrings(p.getString("language"));
        }
    }
}
