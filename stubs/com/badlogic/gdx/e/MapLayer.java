package com.badlogic.gdx.e;

public class MapLayer {
}
