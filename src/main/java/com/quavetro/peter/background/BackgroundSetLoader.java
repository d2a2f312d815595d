/*
 * Reads a BackgroundSet from an internal game file as JSON, with keys filling the set's fields by
 * name; a new parser is built on each call.
 */
package com.quavetro.peter.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Logger;

public class BackgroundSetLoader {

	private final static Logger log = new Logger(
            BackgroundSetLoader.class.getName(),
            Logger.DEBUG);

    public BackgroundSet loadBackgroundSet(String fileName) {
        Json json = new Json();
        return json.fromJson(BackgroundSet.class, Gdx.files.internal(fileName));
    }

}
