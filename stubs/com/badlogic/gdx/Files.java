package com.badlogic.gdx;

public interface Files {
    default com.badlogic.gdx.files.FileHandle b(String p0) { return null; }
    default com.badlogic.gdx.files.FileHandle c(String p0) { return null; }
    default com.badlogic.gdx.files.FileHandle d(String p0) { return null; }
}
