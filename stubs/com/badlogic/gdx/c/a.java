// Stand-in for libGDX's FileHandle under its obfuscated name: an app asset (internal, read through Android's AssetManager) or a java.io.File.
package com.badlogic.gdx.c;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a {
    protected final String path;
    protected final File file;
    protected final android.content.res.AssetManager assets;

    /** An internal file: path inside the app's assets. */
    public a(String path, android.content.res.AssetManager assets) {
        this.path = path;
        this.file = new File(path);
        this.assets = assets;
    }

    public a(File file) {
        this.path = file.getPath();
        this.file = file;
        this.assets = null;
    }

    public String path() { return path; }

    /** The file with the given name in this file's folder. */
    public a sibling(String name) {
        return assets != null ? new a(path.substring(0, path.lastIndexOf('/') + 1) + name, assets) : new a(new File(file.getParentFile(), name));
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(file);
        } catch (IOException ex) {
            throw new RuntimeException("Error reading file: " + path, ex);
        }
    }

    /** exists */
    public boolean d() {
        if (assets == null) return file.exists();
        try {
            assets.open(path).close();
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** readBytes */
    public byte[] o() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new RuntimeException("Error reading file: " + path, ex);
        }
    }

    public OutputStream write(boolean append) {
        if (assets != null) throw new RuntimeException("Cannot write to an internal file: " + path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            return new FileOutputStream(file, append);
        } catch (IOException ex) {
            throw new RuntimeException("Error writing file: " + path, ex);
        }
    }

    @Override
    public String toString() { return path; }
}
