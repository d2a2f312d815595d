// Stand-in for libGDX's AssetManager under its obfuscated name: real queue, reference counts and progress; loads one queued asset per update.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {
    protected final List<a_2> queue = new ArrayList<>();
    protected final Map<String, Object> assets = new HashMap<>();
    protected final Map<String, Class> types = new HashMap<>();
    protected final Map<String, Integer> refCounts = new HashMap<>();
    protected int loaded, toLoad;
    private long soundIds;

    public e() { }

    /** get: throws if the asset is not loaded under that type. */
    public <T> T a(a_2<T> desc) {
        Object asset = desc.type == types.get(desc.a) ? assets.get(desc.a) : null;
        if (asset == null) throw new RuntimeException("Asset not loaded: " + desc.a);
        return desc.type.cast(asset);
    }

    /** update: loads the next queued asset; true once the queue is empty. */
    public boolean a() {
        if (!queue.isEmpty()) {
            a_2 desc = queue.remove(0);
            if (types.containsKey(desc.a)) refCounts.merge(desc.a, 1, Integer::sum);
            else {
                assets.put(desc.a, load(desc.a, desc.type));
                types.put(desc.a, desc.type);
                refCounts.put(desc.a, 1);
            }
            loaded++;
        }
        return queue.isEmpty();
    }

    private Object load(String fileName, Class type) {
        a file = Gdx.files.b(fileName);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == BitmapFont.class) return new BitmapFont(file);
        if (type == Sound.class) {
            if (!file.d()) throw new RuntimeException("File not found: " + fileName);
            return (Sound) volume -> ++soundIds;
        }
        throw new RuntimeException("No loader for type: " + type.getSimpleName());
    }

    /** getProgress: loaded / queued since the queue was last empty, exactly 1 when all are loaded. */
    public float c() {
        return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
    }

    /** isLoaded */
    public boolean c(String fileName) { return types.containsKey(fileName); }

    /** load */
    public void b(a_2 desc) {
        if (queue.isEmpty()) { loaded = 0; toLoad = 0; }
        toLoad++;
        queue.add(desc);
    }
}
