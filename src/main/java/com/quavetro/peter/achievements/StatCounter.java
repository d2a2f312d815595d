/*
 * Counts taps, misses and the current streak as ints starting at zero. Only the streak can be
 * reset, so taps and misses grow for the object's lifetime.
 */
package com.quavetro.peter.achievements;

public class StatCounter {
    private int taps = 0;
    private int misses = 0;
    private int streak = 0;

    public void incrementTaps() {
        taps++;
    }

    public void incrementMisses() {
        misses++;
    }

    public void incrementStreak() {
        streak++;
    }


    public int getTaps() {
        return taps;
    }

    public int getMisses() {
        return misses;
    }

    public int getStreak() {
        return streak;
    }

    public void resetStreak() {
        streak = 0;
    }
}
