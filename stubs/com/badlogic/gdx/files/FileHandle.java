// Stand-in for libGDX's FileHandle: read/write/delete of an app asset or a file in the app's folders.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileHandle extends com.badlogic.gdx.c.a {
    public FileHandle(String path, android.content.res.AssetManager assets) { super(path, assets); }

    public FileHandle(File file) { super(file); }

    /** readString */
    public String n() { return new String(o(), StandardCharsets.UTF_8); }

    /** delete */
    public boolean q() { return file.delete(); }

    /** file */
    public File f() { return file; }

    public void writeString(String string, boolean append) {
        try (Writer writer = new OutputStreamWriter(write(append), StandardCharsets.UTF_8)) {
            writer.write(string);
        } catch (IOException ex) {
            throw new RuntimeException("Error writing file: " + path, ex);
        }
    }
}
