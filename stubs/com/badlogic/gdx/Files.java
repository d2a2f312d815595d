// Stand-in for libGDX's Files under its obfuscated names: internal b() (app assets), external c(), local d().
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle b(String path);
    FileHandle c(String path);
    FileHandle d(String path);
}
