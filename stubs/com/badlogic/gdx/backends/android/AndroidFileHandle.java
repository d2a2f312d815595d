// Stand-in for libGDX's AndroidFileHandle: an internal file is one of the app's assets, read through Android's AssetManager; a local file lies in the app's files dir.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFileHandle extends FileHandle {
    private final AssetManager assets;

    AndroidFileHandle(AssetManager assets, File file, FileType type) {
        super(file, type);
        this.assets = assets;
    }

    @Override
    public FileHandle child(String name) {
        return new AndroidFileHandle(assets, file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
    }

    @Override
    public FileHandle sibling(String name) {
        if (file.getPath().isEmpty()) throw new GdxRuntimeException("Cannot get the sibling of the root.");
        return new AndroidFileHandle(assets, new File(file.getParent(), name), type);
    }

    @Override
    public FileHandle parent() {
        File parent = file.getParentFile();
        return new AndroidFileHandle(assets, parent == null ? new File(type == FileType.Absolute ? "/" : "") : parent, type);
    }

    @Override
    public InputStream read() {
        if (type != FileType.Internal) return super.read();
        try {
            return assets.open(path());
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", ex);
        }
    }

    @Override
    public boolean exists() {
        // Only a file that AssetManager can open counts, so an asset directory gives false, where
        // libGDX's real class also checks the directory's listing.
        if (type != FileType.Internal) return super.exists();
        try {
            assets.open(path()).close();
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public File file() {
        if (type == FileType.Local) return new File(Gdx.files.getLocalStoragePath(), file.getPath());
        return super.file();
    }
}
