// Stand-in for libGDX's AndroidFiles: internal = the app's assets, external = the app's external files dir, local = the app's files dir.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class AndroidFiles implements Files {
    private final Context context;

    AndroidFiles(Context context) { this.context = context; }

    public FileHandle b(String path) { return new FileHandle(path, context.getAssets()); }

    public FileHandle c(String path) { return new FileHandle(new File(context.getExternalFilesDir(null), path)); }

    public FileHandle d(String path) { return new FileHandle(new File(context.getFilesDir(), path)); }
}
