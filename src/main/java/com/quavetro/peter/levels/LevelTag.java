/*
 * Holds one entry of levels/leveltags.json, read with Json.readValue in LevelLoader.loadLevelTags.
 * Each entry gives a map position, the level file and display name, a picture name and three
 * flags. The values come from the JSON keys that match these field names.
 */
package com.quavetro.peter.levels;

public class LevelTag {
    /**
     * Read from the file, so it does not depend on the reversed order in which loadLevelTags adds
     * the tags.
     */
    private int levelIndex;
    private float mapPositionX, mapPositionY;
    /**
     * Any of these strings stays null when its key is absent from the entry.
     */
    private String levelJsonFile, levelName, levelPicture;
    /**
     * Each flag is false unless the entry sets it to true.
     */
    private boolean enabled, showStar, satellite;

    public int getLevelIndex() {
        return levelIndex;
    }

    public String getLevelJsonFile() {
        return levelJsonFile;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelPicture() {
        return levelPicture;
    }

    public float getMapPositionX() {
        return mapPositionX;
    }

    public float getMapPositionY() {
        return mapPositionY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public boolean isShowStar() {
        return showStar;
    }

    public void setEnabled(boolean enabled) {
        // Changes only this object; the JSON file is not updated.
        this.enabled = enabled;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public void setLevelJsonFile(String levelJsonFile) {
        this.levelJsonFile = levelJsonFile;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelPicture(String levelPicture) {
        this.levelPicture = levelPicture;
    }

    public void setMapPositionX(float mapPositionX) {
        this.mapPositionX = mapPositionX;
    }

    public void setMapPositionY(float mapPositionY) {
        this.mapPositionY = mapPositionY;
    }

    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }
}
