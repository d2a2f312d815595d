/*
 * Plays level2 through the GameHarness to its boss section and checks the fight's hold on the
 * scroll. The scroll stops at a pair of capsules tied to an integrator, resumes at speed 6 once
 * both capsules fall, stops again at the boss, and resumes at 2 when the boss dies. find returns
 * the first entity of a class. runUntilScrollStops steps 0.1 s frames, at most 300, until the
 * scroll speed is 0, then checks that a further second moves nothing. hit sends SHOT damage and
 * runs 0.1 s.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.CollisionListener.CollisionType;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VetorFightTest {
    GameHarness h = new GameHarness();
    LevelRunner r;

    <T> T find(Class<T> type) {
        for (GameObject o : r.getWorld().getEntities()) if (type.isInstance(o)) return type.cast(o);
        return null;
    }

    void runUntilScrollStops() {
        for (int i = 0; i < 300 && r.getWorld().getScrollSpeed() != 0; i++) h.frames(0.1f);
        float p = r.getScrollPosition();
        h.frames(1);
        assertEquals(p, r.getScrollPosition(), 0.01f);
    }

    void hit(GameObject o, int damage) {
        o.broadcast(CollisionType.INFLICT_DAMAGE, "SHOT", String.valueOf(damage));
        h.frames(0.1f);
    }

    @Test
    public void capsulePairThenVetorHoldTheScrollUntilDestroyed() {
        r = h.play("levels/level2.json");
        // Peter is moved to x 178 and made invulnerable for a long time so he reaches the capsules
        // without dying.
        r.getPlayer().getBounds().x = 178;
        h.frames(0.05f);
        r.getPlayer().invulnerableTime = 1000;
        runUntilScrollStops();
        World world = r.getWorld();
        VetorCapsuleIntegratorEnemy capsule = find(VetorCapsuleIntegratorEnemy.class);
        assertEquals(PlayerState.ATTACKING, capsule.state);
        VetorCapsuleEnemy top = find(VetorCapsuleEnemy.class);
        // Destroying only the top capsule must leave the integrator attacking.
        hit(top, 120);
        assertEquals(PlayerState.ATTACKING, capsule.state);
        GameObject bottom = null;
        for (GameObject o : world.getEntities()) if (o instanceof VetorCapsuleEnemy && o != top) bottom = o;
        // Peter's shots from y 8 cross the integrator, which takes no damage, on their way to the lower capsule.
        r.getPlayer().getBounds().y = 8;
        // Each tap at screen point 168, 300 fires; up to 30 taps are allowed, stopping once the
        // lower capsule's health reaches 0.
        for (int i = 0; i < 30 && bottom.health > 0; i++) h.tap(168, 300);
        assertEquals(PlayerState.DYING, capsule.state);
        assertTrue(r.getPlayer().shake > 0);
        assertEquals(6, world.getScrollSpeed(), 0);
        // The score after both capsules is 120.
        assertEquals(120, world.getScoreCounter().getTotalScore());

        runUntilScrollStops();
        assertEquals(0, r.getPlayer().shake, 0);
        VetorEnemy vetor = find(VetorEnemy.class);
        assertSame(vetor, world.getBoss());
        assertEquals(PlayerState.ATTACKING, vetor.state);
        assertFalse(r.isEnded());
        // One second into the boss fight a bean enemy must have spawned.
        h.frames(1);
        assertNotNull(find(VetorBeanEnemy.class));
        // 180 damage brings a black hole bomb while the scroll stays stopped; 170 more kills the
        // boss and raises the score from 120 to 215.
        hit(vetor, 180);
        assertNotNull(find(BlackHoleBomb.class));
        assertEquals(0, world.getScrollSpeed(), 0);
        hit(vetor, 170);
        assertEquals(PlayerState.DYING, vetor.state);
        assertEquals(2, world.getScrollSpeed(), 0);
        assertEquals(215, world.getScoreCounter().getTotalScore());
        assertTrue(h.game().getGameData().containsAchievement("YOUR_ACHIEVEMENT_ID"));
        // Allows up to 10 s for the level to end, after which 7 s more must show a big white
        // explosion.
        for (int i = 0; i < 100 && !r.isEnded(); i++) h.frames(0.1f);
        assertTrue(r.isEnded());
        h.frames(7);
        assertNotNull(find(BigWhiteExplosion.class));
    }
}
