/*
 * Checks how damage broadcasts land on Peter and on a helicopter inside a bare World with a
 * StatCounter, stepping time with world.update. Peter loses health only to ENEMY, ENEMYSHOT and
 * EXPLOSION, once per 3 s of invulnerability. The helicopter ignores ENEMY damage, turns invisible
 * briefly when hit, then dies once, scoring 17 and one kill before it leaves the entity list.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.achievements.StatCounter;
import com.quavetro.peter.enemy.HelicopterEnemy;
import com.quavetro.peter.enemy.PeterPlayer;
import com.quavetro.peter.world.CollisionListener.CollisionType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DamageRulesTest {
    World world = new World();
    PeterPlayer peter = new PeterPlayer(0, 13);

    @Before
    public void start() {
        // The harness is built only so the game environment exists for the world; the instance is
        // not kept.
        new GameHarness();
        world.setStats(new StatCounter());
        world.addEntity(peter);
        world.setPlayer(peter);
    }

    @Test
    public void peterIsHurtByEnemiesTheirShotsAndExplosionsOncePerInvulnerability() {
        peter.health = 100;
        world.getScoreCounter().addScore(100);
        // SHOT and BUILDING damage must leave Peter at 100.
        peter.broadcast(CollisionType.INFLICT_DAMAGE, "SHOT", "10");
        peter.broadcast(CollisionType.INFLICT_DAMAGE, "BUILDING", "10");
        assertEquals(100, peter.health, 0);
        String[] sources = {"ENEMY", "ENEMYSHOT", "EXPLOSION"};
        for (int i = 0; i < 3; i++) {
            String source = sources[i];
            peter.broadcast(CollisionType.INFLICT_DAMAGE, source, "10");
            // Expected health is 90, 80 and 70 for the three sources, 10 per hit.
            float health = 90 - 10 * i;
            assertEquals(health, peter.health, 0);
            // The score of 100 drops to 50 on the first hit and reads 0 after the second and
            // third.
            assertEquals(i == 0 ? 50 : 0, world.getScoreCounter().getTotalScore());
            assertEquals(3, peter.invulnerableTime, 0);
            // A second hit inside the invulnerable window must change nothing.
            peter.broadcast(CollisionType.INFLICT_DAMAGE, source, "10");
            assertEquals(health, peter.health, 0);
            // After 2.9 s some invulnerability remains; the extra 0.2 s passes the 3 s mark, so
            // the next source's hit lands.
            world.update(2.9f);
            assertTrue(peter.invulnerableTime > 0);
            world.update(0.2f);
        }
    }

    @Test
    public void enemyTakesOnlyShotDamageThenDiesOnceAndIsRemoved() {
        HelicopterEnemy heli = new HelicopterEnemy(5, 20);
        world.addEntity(heli);
        heli.broadcast(CollisionType.INFLICT_DAMAGE, "ENEMY", "50");
        assertEquals(50, heli.health, 0);
        heli.broadcast(CollisionType.INFLICT_DAMAGE, "SHOT", "10");
        // The shot's 10 takes health from 50 to 40 on this update and hides the helicopter; 0.11 s
        // later it is visible and idle again.
        world.update(0.01f);
        assertEquals(40, heli.health, 0);
        assertFalse(heli.visible);
        world.update(0.1f);
        world.update(0.01f);
        assertTrue(heli.visible);
        assertEquals(PlayerState.IDLE, heli.state);
        heli.broadcast(CollisionType.INFLICT_DAMAGE, "EXPLOSION", "40");
        // The explosion's 40 brings health to 0, and two updates are needed before the state reads
        // DYING.
        world.update(0.01f);
        world.update(0.01f);
        assertEquals(PlayerState.DYING, heli.state);
        assertEquals(17, world.getScoreCounter().getTotalScore());
        assertEquals(1, world.getScoreCounter().getKills());
        // One more second moves it from DYING to DEAD, and it is then gone from the world's
        // entities.
        world.update(1f);
        assertEquals(PlayerState.DEAD, heli.state);
        assertFalse(world.getEntities().contains(heli, true));
    }
}
