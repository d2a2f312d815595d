package com.quavetro.peter.data;

/**
 * A data transport object that is deserialized and serialized when loading/saving game data.<br/>
 * The class holds the best score for a specific level.
 */
class GameSessionData {

    /**
     * Key SaveManager uses to find this record. It is compared with equals, so case matters.
     */
    private String levelName;

    private int score;

    GameSessionData() {
        super();
    }

    public String getLevelName() {
        return levelName;
    }

    public int getScore() {
        return score;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Holds the best score; SaveManager only ever raises it.
     */
    public void setScore(int score) {
        this.score = score;
    }

}
