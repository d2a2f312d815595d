// Stand-in for libGDX's TextureAtlas under its obfuscated name: regions by name, findRegion a(name) is null for a missing name.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class m {
    protected final List<n> regions = new ArrayList<>();

    /** findRegion */
    public n a(String name) {
        for (n region : regions) if (region.name.equals(name)) return region;
        return null;
    }
}
