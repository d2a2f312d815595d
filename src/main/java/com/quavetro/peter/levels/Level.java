/*
 * Describes one level: its tilemap, music, background set, cutscene, display name, flags and event
 * list. LevelLoader.loadLevel fills it from a level file with libGDX Json, which matches JSON keys
 * to these field names. The id is set afterwards from the file name, not read from the file.
 */
package com.quavetro.peter.levels;

import com.quavetro.peter.events.Event;

import java.util.ArrayList;
import java.util.List;

public class Level {
    /**
     * Any of these strings stays null when the level file omits its key; id is overwritten by
     * loadLevel.
     */
    private String tilemapName, musicName, backgroundSetName, cutscene, id, levelName;
    /**
     * levelCompleteAnimation defaults to true and introStage to false when the file leaves them
     * out.
     */
    private boolean introStage, levelCompleteAnimation = true;
    /**
     * Starts as an empty list, so a level file without events still yields a non-null list.
     */
    private List<Event> eventList = new ArrayList<Event>();

    public String getBackgroundSetName() {
        return backgroundSetName;
    }

    public String getCutscene() {
        return cutscene;
    }

    public List<Event> getEventList() {
        // Returns the stored list itself, so changes made by callers show up in this Level.
        return eventList;
    }

    public String getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getTilemapName() {
        return tilemapName;
    }

    public boolean isIntroStage() {
        return introStage;
    }

    public boolean isLevelCompleteAnimation() {
        return levelCompleteAnimation;
    }

    public void setBackgroundSetName(String backgroundSetName) {
        this.backgroundSetName = backgroundSetName;
    }

    public void setCutscene(String cutscene) {
        this.cutscene = cutscene;
    }

    public void setEventList(List<Event> eventList) {
        // Replaces the whole list; whatever reference is passed in, including null, is what
        // getEventList returns later.
        this.eventList = eventList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroStage(boolean introStage) {
        this.introStage = introStage;
    }

    public void setLevelCompleteAnimation(boolean levelCompleteAnimation) {
        this.levelCompleteAnimation = levelCompleteAnimation;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setTilemapName(String tilemapName) {
        this.tilemapName = tilemapName;
    }
}
