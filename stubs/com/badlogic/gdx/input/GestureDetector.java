package com.badlogic.gdx.input;

public class GestureDetector implements com.badlogic.gdx.l {
    public GestureDetector(com.badlogic.gdx.input.GestureDetector.GestureListener p0) { }
    public boolean a(int p0) { return false; }
    public boolean b(int p0) { return false; }
    public boolean a(char p0) { return false; }
    public boolean a(int p0, int p1, int p2, int p3) { return false; }
    public boolean b(int p0, int p1, int p2, int p3) { return false; }
    public boolean a(int p0, int p1, int p2) { return false; }
    public boolean a(int p0, int p1) { return false; }
    public boolean c(int p0) { return false; }
    public interface GestureListener {
        default boolean a(float p0, float p1, int p2, int p3) { return false; }
        default boolean b(float p0, float p1, int p2, int p3) { return false; }
        default boolean a(float p0, float p1) { return false; }
        default boolean fling(float p0, float p1, int p2) { return false; }
        default boolean pan(float p0, float p1, float p2, float p3) { return false; }
        default boolean c(float p0, float p1, int p2, int p3) { return false; }
        default boolean b(float p0, float p1) { return false; }
        default boolean pinch(com.badlogic.gdx.math.Vector2 p0, com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2, com.badlogic.gdx.math.Vector2 p3) { return false; }
        default void pinchStop() {  }
    }
}
