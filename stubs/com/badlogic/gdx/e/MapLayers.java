// Stand-in for libGDX's MapLayers: the layers of a map in file order.
package com.badlogic.gdx.e;

import java.util.ArrayList;
import java.util.List;

public class MapLayers {
    public final List<MapLayer> layers = new ArrayList<>();

    /** get */
    public MapLayer a(int index) { return layers.get(index); }
}
