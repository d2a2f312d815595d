// Stand-in for libGDX's MapLayer: a layer of a TMX map.
package com.badlogic.gdx.e;

public class MapLayer {
}
