/*
 * Runs level event lists through LevelRunner. The first test walks three shipped levels by moving
 * Peter's x in steps of 3 while keeping him invulnerable, records the class and sprite of every
 * entity seen, and checks that each expected kind appeared. runner builds a level from inline JSON
 * and updates it until it plays, and at moves Peter then runs two tiny updates so the events due
 * at that position fire. The other tests check that due events fire only from the top of the list,
 * and what a checkpoint restart replays.
 */
package com.quavetro.peter.events;

import com.quavetro.peter.GameHarness;
import com.quavetro.peter.enemy.Boat;
import com.quavetro.peter.enemy.GameObject;
import com.badlogic.gdx.utils.Json;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.levels.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LevelEventsTest {
    GameHarness h;

    @Before
    public void start() {
        h = new GameHarness();
    }

    void collect(LevelRunner r, Set<String> kinds) {
        // Each entry pairs the class simple name with the sprite name, because one class draws
        // several sprites, as in LightPoleEnemy with lightpole and palmtree.
        for (GameObject o : r.getWorld().getEntities()) kinds.add(o.getClass().getSimpleName() + ":" + o.spriteName);
    }

    /** Walks each shipped level by jumps (Peter unhittable), drawing every frame, and collects what its events spawn. */
    @Test
    public void levelEventsSpawnEveryKind() {
        Set<String> kinds = new TreeSet<>();
        for (String level : new String[]{"levels/level-intro.json", "levels/level1.json", "levels/level2.json"}) {
            LevelRunner r = h.play(level);
            // Peter's x runs 1, 4, 7 and so on, stopping at p 400 or when the level stops playing;
            // invulnerability is reset each step so he is never killed.
            for (int p = 0; r.isPlaying() && p < 400; p += 3) {
                r.getPlayer().invulnerableTime = 1000;
                r.getPlayer().getBounds().x = p + 1;
                h.frames(0.05f);
                collect(r, kinds);
                // p reaches 339 because 339 is 3 times 113; in level1 this waits 8 s there and
                // expects two boats on screen.
                if (p == 339 && level.endsWith("1.json")) {
                    h.frames(8);
                    int boats = 0;
                    for (GameObject o : r.getWorld().getEntities())
                        if (o instanceof Boat && o.getBounds().x < r.getScrollPosition() + 14 && o.getBounds().x + o.getBounds().width > r.getScrollPosition()) boats++;
                    assertEquals(2, boats);
                }
            }
        }
        for (String kind : ("GreenDinosaurEnemy:green-dinossaur HouseBuilding:house HouseBuilding:arab-house LightPoleEnemy:lightpole "
                + "LightPoleEnemy:palmtree LightPoleEnemy:icewall LightPoleEnemy:red-radar LightPoleEnemy:satellite-entrance "
                + "ParatrooperMonkeyEnemy2:paratrooper-monkey ParatrooperMonkeyEnemy2:ground-police ParatrooperMonkeyGunEnemy:paratrooper-monkey "
                + "ParatrooperMonkeyEnemy:paratrooper-monkey PteroMindlessEnemy:ptero-mindless PteroMindlessCannonEnemy:ptero-mindless-cannon "
                + "AirbombEnemy:airbomb ParachuteEnemy:parachute ArabWallBuilding:arabwallrenderer Boat:boat Boat:boat-small "
                + "BoatCannon:boatcannon BoatCannonSupport:boatcannonsupport ElasmosaurusHead:elasmossaurus-head "
                + "ElasmosaurusNeck:elasmossaurus-neck ExplosiveBarrel:explosive-barrel Extractor:extractor "
                + "FlamethrowerMonkey:flamethrower-monkey HelicopterEnemy:helicopter MountedPoliceEnemy:ground-police "
                + "MountedPoliceEnemy:mounted-police MountedPoliceEnemy:paratrooper-monkey PalanqueBuilding:palanque "
                + "PlaneMonkeyEnemy:plane-monkey TankEnemy:tank TriceratopsEnemy:triceratops VelociraptorMindlessEnemy:velociraptor-mindless "
                + "YellowCarBuilding:red-car YellowCarBuilding:yellow-car AnkylosaurEnemy:ankylosaur IceRampEnemy:iceramp "
                + "Asteroid:asteroid-s AsteroidBEnemy:asteroid-b AsteroidMEnemy:asteroid-m FrozenMonkey:frozenmbonkey IceBlockEnemy:iceblock "
                + "IceSpikeEnemy:icespike IceTruckEnemy:ice-truck LabBuilding:lab MoonEnemy:moon PeterPlayer:peter-space "
                + "QuickMissileRendererEnemy:quick-missle-renderer VetorCapsuleEnemy:vetor-capsule "
                + "VetorCapsuleIntegratorEnemy:vetor-capsule-integrator VetorEnemy:vetor").split(" "))
            assertTrue(kind, kinds.contains(kind));
    }

    LevelRunner runner(String events) {
        // Single quotes are swapped for double quotes so the JSON can be written inline in Java
        // strings.
        Level level = new Json().fromJson(Level.class, ("{levelName:'level.1',eventList:[" + events + "]}").replace('\'', '"'));
        LevelRunner r = new LevelRunner(h.game(), level);
        while (!r.isPlaying()) r.update(0.5f);
        return r;
    }

    void at(LevelRunner r, float position) {
        r.getPlayer().getBounds().x = position + 1;
        // Two near-zero updates let events fire at the new position with almost no time passing.
        r.update(0.0001f);
        r.update(0.0001f);
    }

    @Test
    public void dueEventsFireFromTheTopOfTheListOnly() {
        // The events sit at 2, 6, 4 and 8 in that list order.
        LevelRunner r = runner("{positionX:2,label:'addscore',value:'1'},{positionX:6,label:'addscore',value:'10'},"
                + "{positionX:4,label:'addscore',value:'100'},{positionX:8,label:'addscore',value:'200'}");
        at(r, 3);
        // At 3 only the event at 2 is due, giving 1.
        assertEquals(1, r.getWorld().getScoreCounter().getTotalScore());
        at(r, 5);
        // At 5 the event at 4 is due but sits behind the one at 6, so nothing fires.
        assertEquals(1, r.getWorld().getScoreCounter().getTotalScore());
        at(r, 6);
        // At 6 the events at 6 and 4 both fire, giving 1 + 10 + 100 = 111; the one at 8 is not yet
        // due.
        assertEquals(111, r.getWorld().getScoreCounter().getTotalScore());
    }

    @Test
    public void restartFromCheckpointReplaysOnlySceneryAndSpeed() {
        LevelRunner r = runner("{positionX:0,label:'setvelocity',value:'3'},{positionX:2,label:'addscore',value:'10'},"
                + "{positionX:4,label:'createlightpole',value:'{x:12,y:7.5}'},{positionX:5,label:'createhouse',value:'{x:14,y:7.5}'},"
                + "{positionX:6,label:'checkpoint',value:'6'},{positionX:7,label:'addscore',value:'20'}");
        at(r, 6);
        // Passing the checkpoint sets the start x to its value, 6.
        assertEquals(6, r.getStartX(), 0);
        r.reset();
        while (!r.isPlaying()) r.update(0.5f);
        // After the reset, the score of 10 at x 2 is not replayed, so reaching 7 gives only the
        // 20.
        at(r, 7);
        assertEquals(3, r.getWorld().getScrollSpeed(), 0);
        assertEquals(20, r.getWorld().getScoreCounter().getTotalScore());
        Set<String> kinds = new TreeSet<>();
        collect(r, kinds);
        // Of the scenery, only the light pole is present after the restart; the house is not.
        assertEquals("[LightPoleEnemy:lightpole, PeterPlayer:peter]", kinds.toString());
    }
}
