/*
 * Checks ScoreCounter's totals and stages as points are gained and lost, including the floor at
 * zero, the jump to 400 and the floor at a stage's base.
 */
package com.quavetro.peter.gameplay;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ScoreCounterTest {
    @Test
    public void everyHundredPointsIsAStageUpToThreeAndScoreNeverDropsBelowTheStage() {
        ScoreCounter score = new ScoreCounter();
        score.addScore(-50);
        assertEquals(0, score.getTotalScore());
        // The arrays pair each total with its stage after each +60. The fifth add gives 300 at
        // stage 2; the sixth jumps the total to 400 at stage 3, and later adds leave it there.
        int[] totals = {60, 120, 180, 240, 300, 400, 400, 400};
        int[] stages = {0, 1, 1, 2, 2, 3, 3, 3};
        for (int i = 0; i < totals.length; i++) {
            score.addScore(60);
            assertEquals(totals[i], score.getTotalScore());
            assertEquals(stages[i], score.getStage());
        }
        score.addScore(-50);
        assertEquals(400, score.getTotalScore());
        // 130 - 50 gives 80, but the total is held at 100, stage 1's base, and a second loss keeps
        // it there.
        ScoreCounter second = new ScoreCounter();
        second.addScore(130);
        second.addScore(-50);
        second.addScore(-50);
        assertEquals(100, second.getTotalScore());
        assertEquals(1, second.getStage());
    }
}
