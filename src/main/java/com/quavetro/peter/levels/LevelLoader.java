/*
 * Reads level data from internal files with libGDX Json. loadLevelTags turns levels/leveltags.json
 * into LevelTag objects, and loadLevel builds one Level from a named file and stamps it with that
 * name.
 */
package com.quavetro.peter.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Logger;

import java.util.ArrayList;

public class LevelLoader {
    private static final Logger log = new Logger(LevelLoader.class.getName(), Logger.DEBUG);

    public Array<LevelTag> loadLevelTags() {
        Array<LevelTag> levelTags = new Array<LevelTag>();
        Json json = new Json();
        // The file is read as a raw list whose elements are cast to JsonValue below, so each entry
        // is converted to a LevelTag one at a time.
        ArrayList jsonLevelTags = json.fromJson(ArrayList.class, Gdx.files.internal("levels/leveltags.json"));
        // Walks the entries from last to first, so levelTags.add receives them in reverse file
        // order.
        for (int i = jsonLevelTags.size() - 1; i >= 0; i--) {
            LevelTag levelTag = json.readValue(LevelTag.class, (JsonValue) jsonLevelTags.get(i));
            levelTags.add(levelTag);
        }
        return levelTags;
    }

    public Level loadLevel(String jsonFileName) {
        Json json = new Json();
        Level level = json.fromJson(Level.class, Gdx.files.internal(jsonFileName));
        // The id is the path passed in, so loading the same file twice yields Levels with equal
        // ids.
        level.setId(jsonFileName);
        return level;
    }
}
