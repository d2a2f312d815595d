package com.quavetro.peter.levels;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.n;
import com.badlogic.gdx.utils.q;

import java.util.ArrayList;

public class LevelLoader {
    private static final q log = new q(LevelLoader.class.getName(), 3);

    public a_2<LevelTag> loadLevelTags() {
        a_2<LevelTag> levelTags = new a_2<LevelTag>();
        n json = new n();
        // Each element is cast to JsonValue below, so any other element type throws
        // ClassCastException.
        ArrayList jsonLevelTags = json.a(ArrayList.class, g_2.e.b("levels/leveltags.json"));
        // Walks the entries from last to first, so levelTags.a receives them in reverse file
        // order.
        for (int i = jsonLevelTags.size() - 1; i >= 0; i--) {
            LevelTag levelTag = json.a(LevelTag.class, (JsonValue) jsonLevelTags.get(i));
            levelTags.a(levelTag);
        }
        return levelTags;
    }

    public Level loadLevel(String jsonFileName) {
        n json = new n();
        Level level = json.a(Level.class, g_2.e.b(jsonFileName));
        // Set after reading, so any id stored in the file is replaced.
        level.setId(jsonFileName);
        return level;
    }
}
