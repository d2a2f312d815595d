/*
 * Plain holder that pairs a level's atlas picture with its display name; LevelSelectPanel builds
 * these and renames them.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelEntry {

    private TextureRegion picture;
    private String name;

    public TextureRegion getPicture() {
        return picture;
    }

    public void setPicture(TextureRegion picture) {
        this.picture = picture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
