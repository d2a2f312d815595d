// Stand-in for libGDX's AndroidPreferences: SharedPreferences; puts are collected in an editor and committed by flush().
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;
import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {
    private final SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences sharedPrefs) { this.sharedPrefs = sharedPrefs; }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = sharedPrefs.edit();
        return editor;
    }

    public Preferences putBoolean(String key, boolean value) { edit().putBoolean(key, value); return this; }
    public Preferences putString(String key, String value) { edit().putString(key, value); return this; }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    public boolean contains(String key) { return sharedPrefs.contains(key); }
    public boolean getBoolean(String key) { return sharedPrefs.getBoolean(key, false); }
    public String getString(String key) { return sharedPrefs.getString(key, ""); }
}
