// Stand-in for libGDX's Json under its real name: shares utils.n's Gson reading and adds writing.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

public class Json extends n {
    public Json() { }

    public String toJson(Object object) { return gson.toJson(object); }

    public <T> T fromJson(Class<T> type, String json) { return read(type, json); }

    public <T> T fromJson(Class<T> type, FileHandle file) { return a(type, file); }
}
