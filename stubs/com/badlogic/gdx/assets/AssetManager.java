// Stand-in for libGDX's AssetManager: the real-name members over the bookkeeping of a.e.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.utils.Logger;

public class AssetManager extends com.badlogic.gdx.a.e {
    private final Logger log = new Logger("AssetManager", 0);

    public AssetManager() { }

    public <T> T get(AssetDescriptor<T> desc) { return a(desc); }

    /** finishLoading */
    public void b() { while (!a()) { } }

    /** unload: a queued asset leaves the queue; a loaded one loses a reference; otherwise throws. */
    public void b(String fileName) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).a.equals(fileName)) { queue.remove(i); toLoad--; return; }
        }
        Integer count = refCounts.get(fileName);
        if (count == null) throw new RuntimeException("Asset not loaded: " + fileName);
        if (count > 1) { refCounts.put(fileName, count - 1); return; }
        refCounts.remove(fileName);
        types.remove(fileName);
        assets.remove(fileName);
    }

    /** dispose */
    public void d() {
        queue.clear();
        assets.clear();
        types.clear();
        refCounts.clear();
        loaded = toLoad = 0;
    }

    /** getLogger */
    public Logger f() { return log; }
}
