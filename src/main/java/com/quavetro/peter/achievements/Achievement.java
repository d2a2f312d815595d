/*
 * Holds an achievement's name and whether it is unlocked; AchievementChecker reads the name and
 * sets the flag after reporting it.
 */
package com.quavetro.peter.achievements;

public class Achievement {
    private String name;
    private boolean unlocked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

}
