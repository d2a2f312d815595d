/*
 * Builds a plain 8.25 by 5.5 object with no listeners.
 */
package com.quavetro.peter.enemy;

public class Extractor extends GameObject {
    public Extractor(float x, float y) {
        super(x, y, 8.25f, 5.5f);

        spriteName = "extractor";
    }
}
