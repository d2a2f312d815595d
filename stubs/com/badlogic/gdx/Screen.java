// Stand-in for libGDX's Screen: every lifecycle method in both spellings (real and obfuscated), all no-op by default.
package com.badlogic.gdx;

public interface Screen {
    default void a() { }
    default void show() { }
    default void render(float delta) { }
    default void a(float delta) { }
    default void resize(int width, int height) { }
    default void a(int width, int height) { }
    default void b() { }
    default void pause() { }
    default void c() { }
    default void resume() { }
    default void d() { }
    default void hide() { }
    default void e() { }
    default void dispose() { }
}
