/*
 * Holds the player's persistent progress: per-level best scores, lifetime counters, collected
 * achievements, completed levels and a few flags. SaveManager serializes it with libGDX Json and
 * reads and updates level scores through the package-level getGameSessionDatas. The getters return
 * the live collections, so changes made through them are kept when the object is saved.
 */
package com.quavetro.peter.data;

import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.achievements.Achievement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A data transport object that is deserialized and serialized when loading/saving game data.
 */
public class GameData {

    /**
     * Best score for each level name; recordBestScore in SaveManager adds an entry only when no
     * entry for that level exists yet.
     */
    private List<GameSessionData> gameSessionDatas;

    private int totalEnemiesDefeated;

    private int totalDinosKilled;

    private int totalDeaths;

    /**
     * A list of made achievements.<br/>
     */
    private Array<Achievement> achievements;

    private boolean introCompleted;

    private boolean askedForRate;

    private List<String> completedLevels;

    private String startDate;

    /**
     * No args constructor for usage in serialization.
     */
    public GameData() {
        super();
        gameSessionDatas = new ArrayList<GameSessionData>();
        achievements = new Array<Achievement>();
        completedLevels = new ArrayList<String>();
        askedForRate = false;
        // Formats the current local time as day/month/year hour:minute. libGDX Json also builds
        // loaded data through this constructor, so a save that holds startDate replaces this
        // value.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        startDate = dateFormat.format(new Date());
    }

    public void addAchievement(Achievement achievement) {
        // Achievements are unique by name: one whose name is already present is ignored, even if
        // its other fields differ.
        boolean isNew = true;
        for (Achievement collectedAchievement : achievements) {
            if (collectedAchievement.getName().equals(achievement.getName())) {
                isNew = false;
                break;
            }
        }
        if (isNew) {
            achievements.add(achievement);
        }
    }

    public void addDeathCount() {
        totalDeaths++;
    }

    /**
     * Adds to the running total rather than replacing it; this counter has no setter.
     */
    public void addDinosKilledCount(int dinosKilled) {
        totalDinosKilled += dinosKilled;
    }

    public void addEnemyDefeatedCount(int enemiesDefeated) {
        totalEnemiesDefeated += enemiesDefeated;
    }

    /**
     * Linear scan by name, matching the uniqueness rule used in addAchievement.
     */
    public boolean containsAchievement(String name) {
        for (Achievement achievement : achievements) {
            if (achievement.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public Array<Achievement> getAchievements() {
        return achievements;
    }

    public List<String> getCompletedLevels() {
        return completedLevels;
    }

    /**
     * Protected access also gives package access, which SaveManager in this package uses for the
     * level scores.
     */
    protected List<GameSessionData> getGameSessionDatas() {
        return gameSessionDatas;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTotalDeaths() {
        return totalDeaths;
    }

    public int getTotalDinosKilled() {
        return totalDinosKilled;
    }

    public int getTotalEnemiesDefeated() {
        return totalEnemiesDefeated;
    }

    public boolean isAskedForRate() {
        return askedForRate;
    }

    public boolean isIntroCompleted() {
        return introCompleted;
    }

    public void setAskedForRate(boolean askedForRate) {
        this.askedForRate = askedForRate;
    }

    public void setIntroCompleted(boolean introCompleted) {
        this.introCompleted = introCompleted;
    }

    public void setTotalDeaths(int totalDeaths) {
        this.totalDeaths = totalDeaths;
    }

    public void setTotalEnemiesDefeated(int totalEnemiesDefeated) {
        this.totalEnemiesDefeated = totalEnemiesDefeated;
    }

}
