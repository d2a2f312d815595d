/*
 * Plays levels through GameHarness and checks which achievements GameData holds after each one. It
 * moves the player by setting its x directly and hits enemies by broadcasting damage to them. jump
 * and finish share the runner field r, which each test sets through h.play before using them.
 */
package com.quavetro.peter.achievements;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.data.GameData;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.PteroMindlessEnemy;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener.CollisionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LevelAchievementsTest {
    GameHarness h;
    GameData data;
    LevelRunner r;

    @Before
    public void start() {
        h = new GameHarness();
        data = h.game().getGameData();
    }

    void jump(float position) {
        r.getPlayer().invulnerableTime = 1000;
        // Puts x one past the given position, with long invulnerability, then runs 3 frames (0.05
        // s at 60 a second) so the world reacts to the new position.
        r.getPlayer().getBounds().x = position + 1;
        h.frames(0.05f);
    }

    void finish(String level) {
        r = h.play(level);
        // Level 1 gets one extra tap at this pixel before the jump.
        if (level.endsWith("1.json")) h.tap(168, 300);
        jump(367);
        while (!r.isFinished()) h.frames(1);
    }

    @Test
    public void tenAsteroidsInARowAndTheLevelsOwnEvent() {
        r = h.play("levels/level2.json");
        jump(63);
        assertTrue(data.containsAchievement("ACHIEVEMENT_ID_3"));
        jump(169);
        // Ten rounds, each damaging every asteroid by 100 and then running 0.1 s of frames, must
        // build a streak of at least 10.
        for (int i = 0; i < 10; i++) {
            for (GameObject o : r.getWorld().getEntities())
                if (o.spriteName.startsWith("asteroid")) o.broadcast(CollisionType.INFLICT_DAMAGE, "SHOT", "100");
            h.frames(0.1f);
        }
        assertTrue(r.getWorld().getStats().getStreak() >= 10);
        assertTrue(data.containsAchievement("CgkIuuj5x_IEEAIQCA"));
    }

    @Test
    public void levelFinishedWithoutShotsOrMisses() {
        finish("levels/level1.json");
        // Level 1 alone must not earn ACHIEVEMENT_ID_2, but finishing level 2 after it must.
        assertFalse(data.containsAchievement("ACHIEVEMENT_ID_2"));
        finish("levels/level2.json");
        assertTrue(data.containsAchievement("ACHIEVEMENT_ID_2"));
    }

    @Test
    public void tenthFriendKilledOverall() {
        // With nine already counted, damage to the PteroMindlessEnemy found after the jump must
        // make the tenth and unlock ACHIEVEMENT_ID_1.
        data.addDinosKilledCount(9);
        r = h.play("levels/level-intro.json");
        jump(41);
        GameObject ptero = null;
        for (GameObject o : r.getWorld().getEntities()) if (o instanceof PteroMindlessEnemy) ptero = o;
        assertFalse(data.containsAchievement("ACHIEVEMENT_ID_1"));
        // If the world holds no PteroMindlessEnemy, ptero stays null and this line throws.
        ptero.broadcast(CollisionType.INFLICT_DAMAGE, "SHOT", "10");
        h.frames(0.1f);
        assertTrue(data.containsAchievement("ACHIEVEMENT_ID_1"));
    }
}
