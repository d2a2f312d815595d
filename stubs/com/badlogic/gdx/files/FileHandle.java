package com.badlogic.gdx.files;

public class FileHandle extends com.badlogic.gdx.c.a {
    public boolean d() { return false; }
    public String n() { return null; }
    public boolean q() { return false; }
    public java.io.File f() { return null; }
    public void writeString(String p0, boolean p1) {  }
}
