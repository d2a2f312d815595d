/*
 * Reports each achievement in the game data that is still locked to the listener and then marks it
 * unlocked, so it is reported only once. Nothing happens while the listener is signed out, so
 * those achievements are tried again on a later call.
 */
package com.quavetro.peter.achievements;

import com.quavetro.peter.data.GameData;
import com.quavetro.peter.listener.GameListener;

    public class AchievementChecker {
            public void unlockAchievements(GameData data, GameListener listener) {

                if (listener.isSignedIn()) {
                    for (Achievement achievement : data.getAchievements()) {
                        if (!achievement.isUnlocked()) {
                            listener.unlockAchievement(achievement.getName());
                            achievement.setUnlocked(true);
                        }
                    }
                }
            }
        }
