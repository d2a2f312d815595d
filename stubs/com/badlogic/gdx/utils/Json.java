package com.badlogic.gdx.utils;

public class Json {
    public Json() { }
    public String toJson(Object p0) { return null; }
    public <T> T fromJson(Class<T> p0, String p1) { return null; }
    public <T> T fromJson(Class<T> p0, com.badlogic.gdx.files.FileHandle p1) { return null; }
    public <T> T a(Class<T> p0, com.badlogic.gdx.files.FileHandle p1) { return null; }
}
