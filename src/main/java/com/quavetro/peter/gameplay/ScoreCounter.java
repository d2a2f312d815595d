/*
 * Tracks kills, a target value, and a score that fills in stages of 100 points, up to three
 * stages.
 */
package com.quavetro.peter.gameplay;

public class ScoreCounter {
    private final int maxStages = 3;
    private int kills;
    private int target;
    private int score = 0;
    private int stage = 0;
    private int stageSize = 100;

    private void advanceStage() {
        ++stage;
        if (stage < maxStages) {
            score -= stageSize;
        } else {
            score = stageSize;
        }
    }

    public void addKill() {
        ++kills;
    }


    /**
     * Points count only below stage 3, and the score never drops under 0. Passing 100 starts the
     * next stage with the excess: 90 + 30 gives stage 1 with 20, a total of 120. Reaching stage 3
     * pins the score at 100, a total of 400.
     */
    public void addScore(int value) {
        if (stage < maxStages) {

            score += value;
        }

        score = Math.max(0, score);

        if (score > stageSize) {
            if (stage < maxStages) {
                advanceStage();
            } else {
                score = stageSize;
            }
        }
    }

    public int getTotalScore() {
       return score + (stage * stageSize);
    }

    public void setTarget(int target) {
        this.target = target;
    }


    public int getStage() {
        return stage;
    }

    public int getKills() {
        return kills;
    }

    public int getTarget() {
        return target;
    }

}
