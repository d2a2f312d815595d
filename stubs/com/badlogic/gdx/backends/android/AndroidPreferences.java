// Stand-in for libGDX's AndroidPreferences: SharedPreferences; puts are collected in an editor and committed by flush().
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;
import com.badlogic.gdx.Preferences;
import java.util.Map;

public class AndroidPreferences implements Preferences {
    private final SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences sharedPrefs) { this.sharedPrefs = sharedPrefs; }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = sharedPrefs.edit();
        return editor;
    }

    public Preferences putBoolean(String key, boolean value) { edit().putBoolean(key, value); return this; }
    public Preferences putInteger(String key, int value) { edit().putInt(key, value); return this; }
    public Preferences putLong(String key, long value) { edit().putLong(key, value); return this; }
    public Preferences putFloat(String key, float value) { edit().putFloat(key, value); return this; }
    public Preferences putString(String key, String value) { edit().putString(key, value); return this; }

    public Preferences put(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) putInteger(entry.getKey(), (Integer) value);
            else if (value instanceof Long) putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) putFloat(entry.getKey(), (Float) value);
            else if (value instanceof String) putString(entry.getKey(), (String) value);
        }
        return this;
    }

    public boolean getBoolean(String key) { return sharedPrefs.getBoolean(key, false); }
    public int getInteger(String key) { return sharedPrefs.getInt(key, 0); }
    public long getLong(String key) { return sharedPrefs.getLong(key, 0); }
    public float getFloat(String key) { return sharedPrefs.getFloat(key, 0); }
    public String getString(String key) { return sharedPrefs.getString(key, ""); }
    public boolean getBoolean(String key, boolean defValue) { return sharedPrefs.getBoolean(key, defValue); }
    public int getInteger(String key, int defValue) { return sharedPrefs.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return sharedPrefs.getLong(key, defValue); }
    public float getFloat(String key, float defValue) { return sharedPrefs.getFloat(key, defValue); }
    public String getString(String key, String defValue) { return sharedPrefs.getString(key, defValue); }
    public Map<String, ?> get() { return sharedPrefs.getAll(); }
    public boolean contains(String key) { return sharedPrefs.contains(key); }
    public void clear() { edit().clear(); }
    public void remove(String key) { edit().remove(key); }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
