package com.badlogic.gdx;

public interface Screen {
    default void a() {  }
    default void show() {  }
    default void render(float p0) {  }
    default void a(float p0) {  }
    default void resize(int p0, int p1) {  }
    default void a(int p0, int p1) {  }
    default void b() {  }
    default void pause() {  }
    default void c() {  }
    default void resume() {  }
    default void d() {  }
    default void hide() {  }
    default void e() {  }
    default void dispose() {  }
}
