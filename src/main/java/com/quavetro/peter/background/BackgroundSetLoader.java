package com.quavetro.peter.background;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.n;
import com.badlogic.gdx.utils.q;

public class BackgroundSetLoader {

	private final static q log = new q(
            BackgroundSetLoader.class.getName(),
            3);

    public BackgroundSet loadBackgroundSet(String fileName) {
        n json = new n();
        // Returns a new BackgroundSet on every call; nothing is cached here.
        return json.a(BackgroundSet.class, g_2.e.b(fileName));
    }

}
