/*
 * Turns one level-script event into its effect on a running level: apply compares the event label,
 * ignoring case, with a fixed set of commands, then reads the value in the form that command
 * needs, such as a float, an int, a JSON point, a semicolon pair or plain text. Most commands
 * spawn entities, setting sprite name, facing or bounds width on shared enemy classes before
 * adding them to the level's world; the rest change scroll, checkpoint, camera, score, input,
 * dialog or level state. Every label test is a separate if, so a label that matches none of them
 * does nothing, and a value that fails to parse throws out of apply.
 */
package com.quavetro.peter.events;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.background.BackgroundSet;
import com.quavetro.peter.background.BackgroundSetLoader;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.AirbombEnemy;
import com.quavetro.peter.enemy.Asteroid;
import com.quavetro.peter.enemy.AsteroidBEnemy;
import com.quavetro.peter.enemy.AsteroidMEnemy;
import com.quavetro.peter.enemy.AnkylosaurEnemy;
import com.quavetro.peter.enemy.ArabWallBuilding;
import com.quavetro.peter.enemy.Boat;
import com.quavetro.peter.enemy.BoatCannon;
import com.quavetro.peter.enemy.Elasmosaurus;
import com.quavetro.peter.enemy.ElasmosaurusHead;
import com.quavetro.peter.enemy.ExplosiveBarrel;
import com.quavetro.peter.enemy.Extractor;
import com.quavetro.peter.enemy.FlamethrowerMonkey;
import com.quavetro.peter.enemy.FrozenMonkey;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.GreenDinosaurEnemy;
import com.quavetro.peter.enemy.HelicopterEnemy;
import com.quavetro.peter.enemy.HouseBuilding;
import com.quavetro.peter.enemy.IceBlockEnemy;
import com.quavetro.peter.enemy.IceRampEnemy;
import com.quavetro.peter.enemy.IceSpikeEnemy;
import com.quavetro.peter.enemy.IceTruckEnemy;
import com.quavetro.peter.enemy.LabBuilding;
import com.quavetro.peter.enemy.LightPoleEnemy;
import com.quavetro.peter.enemy.MoonEnemy;
import com.quavetro.peter.enemy.MountedPoliceEnemy;
import com.quavetro.peter.enemy.PalanqueBuilding;
import com.quavetro.peter.enemy.ParatrooperMonkeyGunEnemy;
import com.quavetro.peter.enemy.ParachuteEnemy;
import com.quavetro.peter.enemy.ParatrooperMonkeyEnemy;
import com.quavetro.peter.enemy.ParatrooperMonkeyEnemy2;
import com.quavetro.peter.enemy.PlaneMonkeyEnemy;
import com.quavetro.peter.enemy.PteroMindlessCannonEnemy;
import com.quavetro.peter.enemy.PteroMindlessEnemy;
import com.quavetro.peter.enemy.QuickMissileRendererEnemy;
import com.quavetro.peter.enemy.TankEnemy;
import com.quavetro.peter.enemy.TriceratopsEnemy;
import com.quavetro.peter.enemy.VelociraptorMindlessEnemy;
import com.quavetro.peter.enemy.VetorCapsuleEnemy;
import com.quavetro.peter.enemy.VetorCapsuleIntegratorEnemy;
import com.quavetro.peter.enemy.VetorEnemy;
import com.quavetro.peter.enemy.YellowCarBuilding;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.languages.dialog.DialogManager;

/**
 * Package-private; EventProcessor creates one instance and calls apply for each event it lets
 * through.
 */
class EventHandler {
    private static final Logger LOG = new Logger(EventHandler.class.getName(), Logger.DEBUG);
    /**
     * One Json reader is reused for every location value; fromJson builds a Vector2 from the event
     * value, and the spawn commands read its x and y.
     */
    private final Json parser = new Json();
    public EventHandler() {
    }

    /**
     * Applies the event's command to the level.
     *
     * @param event
     * @param level
     */
    public void apply(Event event, LevelRunner level) {

        // The checkpoint value becomes the level's start x, and EventProcessor skips most events
        // at or before that x, so after a restart only the labels it replays run again there. The
        // analytics call reports the current scroll position rounded to the nearest whole number,
        // e.g. 123.6 becomes 124, not the checkpoint value itself.
        if (event.getLabel().equalsIgnoreCase("checkpoint")) {

            float checkpointPosition = Float.parseFloat(event.getValue());
            level.setStartX(checkpointPosition);

            level.trackEvent("Gameplay", "Checkpoint", level.getLevel().getId(), Math.round(level.getScrollPosition()));
        }

        if (event.getLabel().equalsIgnoreCase("limittime")) {

            // The value is parsed as a float and handed unchanged to the world's countdown, e.g.
            // "60" gives 60.0.
            float timeLimit = Float.parseFloat(event.getValue());
            level.getWorld().startCountdown(timeLimit);
        }

        if (event.getLabel().equalsIgnoreCase("changebackground")) {
            String backgroundFile = event.getValue();

            // A new loader is made and the background set is loaded every time this event fires;
            // nothing is cached here, so the same file named twice is loaded twice.
            BackgroundSetLoader backgroundSetLoader = new BackgroundSetLoader();
            BackgroundSet background = backgroundSetLoader.loadBackgroundSet(backgroundFile);

            level.getBackground().replaceNext(background);
        }

        if (event.getLabel().equalsIgnoreCase("setvelocity")) {

            // The same number drives both the world scroll speed and the player's horizontal
            // velocity, so the player moves at the scroll speed; e.g. "4" sets both to 4.0. The
            // string is parsed twice, so both parses fail or succeed together.
            float velocity = Float.parseFloat(event.getValue());
            level.getWorld().setScrollSpeed(velocity);
            level.getPlayer().velocity.x = Float.parseFloat(event.getValue());
        }

        if (event.getLabel().equalsIgnoreCase("addspacehelmet")) {

           // Only the player's sprite name changes. This label is in EventProcessor's replayed
           // set, so it is applied again after a restart past this point.
           level.getWorld().getPlayer().spriteName = "peter-space";
        }

        if (event.getLabel().equalsIgnoreCase("addscore")) {

            // Integer.parseInt accepts only whole numbers, so "12.5" throws NumberFormatException;
            // a negative value such as "-50" is passed on to addScore as is.
            int score = Integer.parseInt(event.getValue());

            level.getWorld().getScoreCounter().addScore(score);
        }

        if (event.getLabel().equalsIgnoreCase("createparatrooper")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            // Unlike most spawns here, this enemy also receives the level itself.
            ParatrooperMonkeyGunEnemy newEnemy = new ParatrooperMonkeyGunEnemy(location.x, location.y, level);
            level.getWorld().addEntity(newEnemy);
        }

        // Ice walls and the red radar reuse LightPoleEnemy as a plain prop, and only facing,
        // bounds width and sprite differ. The start piece is 28 wide facing left, and the end
        // piece is 62 wide facing right.
        if (event.getLabel().equalsIgnoreCase("createicewallstart")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            LightPoleEnemy light = new LightPoleEnemy(location.x, location.y);
            light.facing = Direction.LEFT;
            light.getBounds().width = 28.0f;
            light.spriteName = "icewall";
            level.getWorld().addEntity(light);
        }

        if (event.getLabel().equalsIgnoreCase("createicewallend")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            LightPoleEnemy light = new LightPoleEnemy(location.x, location.y);
            light.facing = Direction.RIGHT;
            light.getBounds().width = 62.0f;
            light.spriteName = "icewall";
            level.getWorld().addEntity(light);
        }

        // These are the same settings as the ice wall end piece, 62 wide and facing right, with a
        // different sprite.
        if (event.getLabel().equalsIgnoreCase("createredradar")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            LightPoleEnemy light = new LightPoleEnemy(location.x, location.y);
            light.facing = Direction.RIGHT;
            light.getBounds().width = 62.0f;
            light.spriteName = "red-radar";
            level.getWorld().addEntity(light);
        }

        // The truck is added to the world before its riders. All three riders take the truck as
        // their mount, sit at y 2.5 with x 0.75, 2.75 and 4.75, and have grounded set.
        if (event.getLabel().equalsIgnoreCase("createicetruck")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            IceTruckEnemy newEnemy = new IceTruckEnemy(location.x, location.y);
            level.getWorld().addEntity(newEnemy);

            MountedPoliceEnemy police = new MountedPoliceEnemy(0.75f, 2.5f, newEnemy);
            police.spriteName = "paratrooper-monkey";
            police.grounded = true;
            police.facing = Direction.LEFT;
            level.getWorld().addEntity(police);

            MountedPoliceEnemy police2 = new MountedPoliceEnemy(2.75f, 2.5f, newEnemy);
            police2.spriteName = "paratrooper-monkey";
            police2.grounded = true;
            police2.facing = Direction.UP;
            level.getWorld().addEntity(police2);

            MountedPoliceEnemy police3 = new MountedPoliceEnemy(4.75f, 2.5f, newEnemy);
            police3.spriteName = "paratrooper-monkey";
            police3.grounded = true;
            police3.facing = Direction.UP;
            level.getWorld().addEntity(police3);
        }

        if (event.getLabel().equalsIgnoreCase("createsatelliteentrance")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            // This is another LightPoleEnemy prop, 24 wide and facing left.
            LightPoleEnemy newEnemy = new LightPoleEnemy(location.x, location.y);
            newEnemy.facing = Direction.LEFT;
            newEnemy.getBounds().width = 24.0f;
            newEnemy.spriteName = "satellite-entrance";
            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createicespike")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            IceSpikeEnemy newEnemy = new IceSpikeEnemy(location.x, location.y);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createiceblock")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            IceBlockEnemy newEnemy = new IceBlockEnemy(location.x, location.y);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createfrozenmonkey")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            FrozenMonkey newEnemy = new FrozenMonkey(location.x, location.y);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createflamethrower")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The direction is fixed by the label: createflamethrower gives LEFT and
            // createflamethrowerup gives UP, both at the given location.
            FlamethrowerMonkey newEnemy = new FlamethrowerMonkey(location.x, location.y, Direction.LEFT);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createflamethrowerup")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            FlamethrowerMonkey newEnemy = new FlamethrowerMonkey(location.x, location.y, Direction.UP);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createexplosivebarrel")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            ExplosiveBarrel newEnemy = new ExplosiveBarrel(location.x, location.y);

            level.getWorld().addEntity(newEnemy);
        }

        if (event.getLabel().equalsIgnoreCase("createextractor")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            Extractor newEnemy = new Extractor(location.x, location.y);

            level.getWorld().addEntity(newEnemy);
        }

        // The label is matched as written, so level files must spell it "createquickmissle"; only
        // letter case may differ.
        if (event.getLabel().equalsIgnoreCase("createquickmissle")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            QuickMissileRendererEnemy projectile = new QuickMissileRendererEnemy(location.x, location.y);

            level.getWorld().addEntity(projectile);
        }

        if (event.getLabel().equalsIgnoreCase("createyellowcar")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            YellowCarBuilding car = new YellowCarBuilding(location.x, location.y);

            level.getWorld().addEntity(car);
        }

        if (event.getLabel().equalsIgnoreCase("createredcar")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // A red car is a YellowCarBuilding with its sprite name swapped after construction.
            YellowCarBuilding car = new YellowCarBuilding(location.x, location.y);
            car.spriteName = "red-car";
            level.getWorld().addEntity(car);
        }

        if (event.getLabel().equalsIgnoreCase("createsmallboat")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The boat is added first, then its parts, each given the boat and a small x, y pair.
            // Here the support and the cannon share x 5.0, and the cannon sits 1.5 higher.
            Boat boat = new Boat(location.x, location.y);
            boat.spriteName = "boat-small";
            level.getWorld().addEntity(boat);

            com.quavetro.peter.enemy.BoatCannonSupport support0 = new com.quavetro.peter.enemy.BoatCannonSupport(5.0f, 3.0f, boat);
            level.getWorld().addEntity(support0);

            BoatCannon cannon0 = new BoatCannon(5.0f, 4.5f, boat);
            level.getWorld().addEntity(cannon0);
        }

        if (event.getLabel().equalsIgnoreCase("createboat")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // Nine entities are added in source order: the hull, a cannon at 4.0/3.0, a support at
            // 6.0/3.0, a cannon at 6.0/4.5, a left-facing rider at 2.0/3.0, three supports stacked
            // at x 8.5 with y 3.0, 4.5 and 6.0, and a second left-facing rider at 9.25/7.5.
            Boat newEnemy = new Boat(location.x, location.y);
            level.getWorld().addEntity(newEnemy);

            BoatCannon cannon0 = new BoatCannon(4.0f, 3.0f, newEnemy);
            level.getWorld().addEntity(cannon0);

            com.quavetro.peter.enemy.BoatCannonSupport support0 = new com.quavetro.peter.enemy.BoatCannonSupport(6.0f, 3.0f, newEnemy);
            level.getWorld().addEntity(support0);

            BoatCannon cannon1 = new BoatCannon(6.0f, 4.5f, newEnemy);
            level.getWorld().addEntity(cannon1);

            ParatrooperMonkeyEnemy police0 = new ParatrooperMonkeyEnemy(2.0f, 3.0f, newEnemy);
            police0.facing = Direction.LEFT;

            level.getWorld().addEntity(police0);

            com.quavetro.peter.enemy.BoatCannonSupport support1 = new com.quavetro.peter.enemy.BoatCannonSupport(8.5f, 3.0f, newEnemy);
            level.getWorld().addEntity(support1);

            com.quavetro.peter.enemy.BoatCannonSupport support11 = new com.quavetro.peter.enemy.BoatCannonSupport(8.5f, 4.5f, newEnemy);
            level.getWorld().addEntity(support11);

            com.quavetro.peter.enemy.BoatCannonSupport support2 = new com.quavetro.peter.enemy.BoatCannonSupport(8.5f, 6.0f, newEnemy);
            level.getWorld().addEntity(support2);

            ParatrooperMonkeyEnemy police1 = new ParatrooperMonkeyEnemy(9.25f, 7.5f, newEnemy);
            police1.facing = Direction.LEFT;

            level.getWorld().addEntity(police1);
        }

        if (event.getLabel().equalsIgnoreCase("createairbomb")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The bomb is built at (0.25, -1.5) whatever the event value says, and only the
            // parachute uses the location, shifted 0.5 left and 1.0 up; e.g. a value at (40, 10)
            // puts the parachute at (39.5, 11). The two hold each other, the bomb through
            // attachParachute, and the parachute is added to the world before the bomb.
            AirbombEnemy airbomb = new AirbombEnemy(0.25f, (-1.5f));
            ParachuteEnemy parachute = new ParachuteEnemy(location.x - 0.5f, location.y + 1.0f, airbomb);
            airbomb.attachParachute(parachute);

            level.getWorld().addEntity(parachute);

            level.getWorld().addEntity(airbomb);
        }

        if (event.getLabel().equalsIgnoreCase("createelasmossaurus")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // Head and neck start at (0, 0) and only the body gets the location. The body receives
            // both parts, and all three are added with the body first.
            ElasmosaurusHead head = new ElasmosaurusHead(0.0f, 0.0f);
            com.quavetro.peter.enemy.ElasmosaurusNeck neck = new com.quavetro.peter.enemy.ElasmosaurusNeck(0.0f, 0.0f);

            Elasmosaurus body = new Elasmosaurus(location.x, location.y, head, neck);

            level.getWorld().addEntity(body);
            level.getWorld().addEntity(head);
            level.getWorld().addEntity(neck);
        }

        if (event.getLabel().equalsIgnoreCase("createmonkeyinpalanque")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The palanque ignores the event's y and always sits at 7.5, with the monkey one unit
            // to its right at y 12.75; e.g. x 20 gives the palanque (20, 7.5) and the monkey (21,
            // 12.75).
            PalanqueBuilding palanque = new PalanqueBuilding(location.x, 7.5f);
            level.getWorld().addEntity(palanque);

            ParatrooperMonkeyEnemy2 monkey = new ParatrooperMonkeyEnemy2(location.x + 1.0f, 12.75f);
            level.getWorld().addEntity(monkey);
        }

        if (event.getLabel().equalsIgnoreCase("createstandmonkey")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            ParatrooperMonkeyEnemy2 monkey = new ParatrooperMonkeyEnemy2(location.x, location.y);
            level.getWorld().addEntity(monkey);
        }

        if (event.getLabel().equalsIgnoreCase("createpteromindless")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            PteroMindlessEnemy ptero = new PteroMindlessEnemy(location.x, location.y);
            level.getWorld().addEntity(ptero);
        }

        if (event.getLabel().equalsIgnoreCase("createpteromindlesscannon")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            PteroMindlessCannonEnemy ptero = new PteroMindlessCannonEnemy(location.x, location.y);
            level.getWorld().addEntity(ptero);
        }

        if (event.getLabel().equalsIgnoreCase("creategreendinossaur")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The label must be spelled "creategreendinossaur", and the dinosaur's y is fixed at
            // 7.5 whatever the value says.
            GreenDinosaurEnemy dinosaur = new GreenDinosaurEnemy(location.x, 7.5f);
            level.getWorld().addEntity(dinosaur);
        }

        if (event.getLabel().equalsIgnoreCase("creategroundpolice")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // Ground police reuse ParatrooperMonkeyEnemy2 and differ from createstandmonkey only
            // by sprite name.
            ParatrooperMonkeyEnemy2 police = new ParatrooperMonkeyEnemy2(location.x, location.y);
            police.spriteName = "ground-police";
            level.getWorld().addEntity(police);
        }

        if (event.getLabel().equalsIgnoreCase("createlightpole")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            LightPoleEnemy lightPole = new LightPoleEnemy(location.x, location.y);
            level.getWorld().addEntity(lightPole);
        }

        if (event.getLabel().equalsIgnoreCase("createmoon")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            MoonEnemy moon = new MoonEnemy(location.x, location.y);
            level.getWorld().addEntity(moon);
        }

        if (event.getLabel().equalsIgnoreCase("createpalmtree")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            LightPoleEnemy palmTree = new LightPoleEnemy(location.x, location.y);
            // A palm tree is a LightPoleEnemy 2 wide with its own sprite; plain light poles keep
            // the width set by the constructor.
            palmTree.getBounds().width = 2.0f;
            palmTree.spriteName = "palmtree";
            level.getWorld().addEntity(palmTree);
        }

        if (event.getLabel().equalsIgnoreCase("createiceramp")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            IceRampEnemy ramp = new IceRampEnemy(location.x, location.y);
            level.getWorld().addEntity(ramp);

            // The ankylosaur spawns 35 units right of the ramp at the same y and is given the
            // ramp, which is added first.
            AnkylosaurEnemy ankylosaur = new AnkylosaurEnemy(location.x + 35.0f, location.y, ramp);
            level.getWorld().addEntity(ankylosaur);
        }

        if (event.getLabel().equalsIgnoreCase("createmountedpolice")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // A velociraptor carries an upward-facing rider at (2.0, 1.0), which is passed the
            // raptor as its mount.
            VelociraptorMindlessEnemy newEnemy = new VelociraptorMindlessEnemy(location.x, location.y);
            level.getWorld().addEntity(newEnemy);

            MountedPoliceEnemy police = new MountedPoliceEnemy(2.0f, 1.0f, newEnemy);
            police.facing = Direction.UP;

            level.getWorld().addEntity(police);
        }

        if (event.getLabel().equalsIgnoreCase("createpoliceoncar")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // This is the same red car as createredcar plus a left-facing ground-police rider at
            // (0.5, 1.5).
            YellowCarBuilding newEnemy = new YellowCarBuilding(location.x, location.y);
            newEnemy.spriteName = "red-car";
            level.getWorld().addEntity(newEnemy);

            MountedPoliceEnemy police = new MountedPoliceEnemy(0.5f, 1.5f, newEnemy);
            police.facing = Direction.LEFT;
            police.spriteName = "ground-police";
            level.getWorld().addEntity(police);
        }

        if (event.getLabel().equalsIgnoreCase("createflyingpolice")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            PteroMindlessEnemy ptero = new PteroMindlessEnemy(location.x, location.y);

            MountedPoliceEnemy mountedPolice = new MountedPoliceEnemy(1.0f, 0.25f, ptero);
            mountedPolice.spriteName = "ground-police";
            mountedPolice.facing = Direction.LEFT;

            // Here the rider is added before its pterosaur, the reverse of the other mounted
            // spawns.
            level.getWorld().addEntity(mountedPolice);
            level.getWorld().addEntity(ptero);
        }

        if (event.getLabel().equalsIgnoreCase("createplanemonkey")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The monkey spawns half a unit above the given y; e.g. y 10 gives 10.5.
            PlaneMonkeyEnemy monkey = new PlaneMonkeyEnemy(location.x, location.y + 0.5f);
            level.getWorld().addEntity(monkey);
        }

        if (event.getLabel().equalsIgnoreCase("createhelicopter")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            HelicopterEnemy helicopter = new HelicopterEnemy(location.x, location.y);
            level.getWorld().addEntity(helicopter);
        }

        if (event.getLabel().equalsIgnoreCase("createtriceratops")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // Only one triceratops at a time.
            boolean foundDino = false;
            // Every world entity is scanned each time this event fires. If a triceratops already
            // exists, the event is dropped and its location is not kept.
            for (GameObject enemy : level.getWorld().getEntities()) {
                if (enemy instanceof TriceratopsEnemy) {
                    foundDino = true;
                    break;
                }
            }

            if (!foundDino) {
                TriceratopsEnemy trike = new TriceratopsEnemy(location.x, location.y);
                level.getWorld().addEntity(trike);
            }
        }

        if (event.getLabel().equalsIgnoreCase("createarabwall")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            ArabWallBuilding arabwallBuilding = new ArabWallBuilding(location.x, location.y);
            level.getWorld().addEntity(arabwallBuilding);
        }

        if (event.getLabel().equalsIgnoreCase("createlab")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            // The lab is placed 10 units left of the given x, so a value at x 100 puts it at 90.
            LabBuilding labBuilding = new LabBuilding(location.x - 10.0f, location.y);
            level.getWorld().addEntity(labBuilding);
        }

        if (event.getLabel().equalsIgnoreCase("createtank")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The y is raised to at least 7.5, so a value with y 3 spawns at 7.5 and one with y 9
            // stays at 9. The three asteroid commands below clamp y the same way.
            float spawnY = Math.max(location.y, 7.5f);

            TankEnemy tank = new TankEnemy(location.x, spawnY);

            level.getWorld().addEntity(tank);
        }

        if (event.getLabel().equalsIgnoreCase("createhouse")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            // Houses take only x from the value, and y is always 7.5. createarabhouse builds the
            // same house with another sprite.
            HouseBuilding house = new HouseBuilding(location.x, 7.5f);
            level.getWorld().addEntity(house);
        }

        if (event.getLabel().equalsIgnoreCase("createarabhouse")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());
            HouseBuilding house = new HouseBuilding(location.x, 7.5f);
            house.spriteName = "arab-house";
            level.getWorld().addEntity(house);
        }

        if (event.getLabel().equalsIgnoreCase("createasteroidbig")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            float spawnY = Math.max(location.y, 7.5f);

            // Asteroids of all three sizes receive the level in addition to their position.
            AsteroidBEnemy asteroid = new AsteroidBEnemy(location.x, spawnY, level);

            level.getWorld().addEntity(asteroid);
        }

        if (event.getLabel().equalsIgnoreCase("createasteroidmedium")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            float spawnY = Math.max(location.y, 7.5f);

            AsteroidMEnemy asteroid = new AsteroidMEnemy(location.x, spawnY, level);

            level.getWorld().addEntity(asteroid);
        }

        if (event.getLabel().equalsIgnoreCase("createasteroidsmall")) {
            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            float spawnY = Math.max(location.y, 7.5f);

            Asteroid asteroid = new Asteroid(location.x, spawnY, level);

            level.getWorld().addEntity(asteroid);
        }

        if (event.getLabel().equalsIgnoreCase("createvetor")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The boss receives the level's music as well as the level.
            VetorEnemy vetor = new VetorEnemy(
                    location.x,
                    location.y,
                    level.getMusic(),
                    level);
            vetor.spriteName = "vetor";
            // The vetor is both added as a world object and registered as the world's boss.
            level.getWorld().addEntity(vetor);
            level.getWorld().setBoss(vetor);
        }

        if (event.getLabel().equalsIgnoreCase("achievement")) {

            // The value is the achievement name, passed unchanged to the level.
            level.addAchievement(event.getValue());
        }

        // Vetor capsule

        if (event.getLabel().equalsIgnoreCase("createvetorcapsule")) {

            Vector2 location = parser.fromJson(Vector2.class, event.getValue());

            // The top half sits 8.75 above the given y facing up, the bottom half sits 1.0 above
            // it facing down, and the integrator sits at the location itself; e.g. y 2 gives top
            // 10.75 and bottom 3. The integrator is added before both halves it holds.
            VetorCapsuleEnemy topPart = new VetorCapsuleEnemy(
                    location.x,
                    location.y + 8.75f);
            topPart.facing = Direction.UP;

            VetorCapsuleEnemy bottomPart = new VetorCapsuleEnemy(
                    location.x,
                    location.y + 1.0f);
            bottomPart.facing = Direction.DOWN;

            VetorCapsuleIntegratorEnemy capsule = new VetorCapsuleIntegratorEnemy(
                    location.x,
                    location.y,
                    topPart,
                    bottomPart);
            level.getWorld().addEntity(capsule);

            level.getWorld().addEntity(topPart);
            level.getWorld().addEntity(bottomPart);
        }

        if (event.getLabel().equalsIgnoreCase("sightshift")) {

            // The value is "offset;speed", e.g. "3;1". Fewer than two parts throws
            // ArrayIndexOutOfBoundsException, and extra parts are ignored.
            String[] parts = event.getValue().split(";");
            float offset = Float.parseFloat(parts[0]);
            float speed = Float.parseFloat(parts[1]);

            // Move the camera offset toward the first value at the second as speed.
            level.getWorld().getCameraOffset().setTarget(offset, speed);
        }

        if (event.getLabel().equalsIgnoreCase("opendialog")) {

            // The raw value is handed to the DialogManager singleton as the dialog to start, and
            // nothing else in the level changes here.
            DialogManager.getInstance().start(event.getValue());
        }

        if (event.getLabel().equalsIgnoreCase("introtutorial")) {

            // Besides starting the tutorial, this enables the SHOOT action and makes the player
            // unhittable for 10 s.
            level.startTutorial();

            InputManager.getInstance().enable(GameAction.SHOOT);

            level.getPlayer().invulnerableTime = 10.0f;
        }

        if (event.getLabel().equalsIgnoreCase("endlevel")) {
            // After end, the player is pushed right at 2.0 and all input is switched off through
            // the InputManager singleton, so the player keeps moving without control.
            level.end();
            level.getPlayer().velocity.x = 2.0f;
            InputManager.getInstance().setEnabled(false);
        }
    }
}
