package com.badlogic.gdx.graphics.g2d;

public interface Batch {
    default void begin() {  }
    default void end() {  }
    default void setColor(com.badlogic.gdx.graphics.Color p0) {  }
    default void draw(com.badlogic.gdx.graphics.g2d.TextureRegion p0, float p1, float p2, float p3, float p4) {  }
    default void e() {  }
    default void h() {  }
}
