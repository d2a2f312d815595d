// Stand-in for libGDX's AndroidFiles: internal = the app's assets, external = the app's external files dir, local = the app's files dir.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.res.AssetManager;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class AndroidFiles implements Files {
    private final AssetManager assets;
    private final String localPath, externalPath;

    AndroidFiles(Context context) {
        assets = context.getAssets();
        localPath = context.getFilesDir().getAbsolutePath() + "/";
        File external = context.getExternalFilesDir(null);
        externalPath = external == null ? null : external.getAbsolutePath() + "/";
    }

    /**
     * Every file type gets the app's AssetManager in this stub, whereas libGDX passes it only to
     * Internal handles and gives other types null.
     */
    public FileHandle getFileHandle(String path, FileType type) { return new AndroidFileHandle(assets, new File(path), type); }
    public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
    public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
    public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
    public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
    public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
    public String getExternalStoragePath() { return externalPath; }
    public boolean isExternalStorageAvailable() { return externalPath != null; }
    public String getLocalStoragePath() { return localPath; }
    public boolean isLocalStorageAvailable() { return true; }
}
