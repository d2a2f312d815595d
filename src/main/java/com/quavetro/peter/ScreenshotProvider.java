package com.quavetro.peter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a shared screenshot to the app picked in the share chooser as a content URI, read-only.
 * Only files in the folder of the last shared file are served.
 */
public class ScreenshotProvider extends ContentProvider {
    static final String AUTHORITY = "com.quavetro.peter.screenshots";

    private static File folder;

    /**
     * The content URI that stands for the file, which the chooser's app may read once granted.
     */
    static Uri uriFor(File file) {
        folder = file.getParentFile();
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file.getName()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (folder == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Only the name is taken from the URI, so the path stays inside the folder.
        File file = new File(folder, new File(uri.getLastPathSegment()).getName());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
