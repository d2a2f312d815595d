package com.badlogic.gdx.audio;

public interface Sound extends com.badlogic.gdx.b.c {
}
