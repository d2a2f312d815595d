package com.quavetro.peter.world;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.achievements.StatCounter;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.PeterPlayer;
import com.quavetro.peter.enemy.VetorEnemy;
import com.quavetro.peter.gameplay.ScoreCounter;
import com.quavetro.peter.intro.ValueSmoother;
import com.quavetro.peter.pools.ObjectPools;

/**
 * Holds the live entities and per-level services. update runs listener ticks and removes dead
 * entities. camera must be set before the first update.
 */
public class World {

    private final Array<GameObject> entities = new Array<GameObject>();
    /**
     * Reused on each update to collect dead entities. Removal happens after the loop, so no
     * indices shift mid-iteration.
     */
    private final Array<GameObject> pending = new Array<GameObject>();
    private final ScoreCounter effects = new ScoreCounter();
    
    public ObjectPools particles = new ObjectPools();

    private TiledMap physics;
    private StatCounter level;

    private PeterPlayer camera;

    private float timeScale = 2.0f;

    private VetorEnemy viewport;

    private ValueSmoother shake = new ValueSmoother();

    private boolean countdownRunning = false;
    private float countdown = 0;

    /**
     * Return a collection of all the entities in this world
     * @return The entities
     */
    public Array<GameObject> getEntities() {
        return entities;
    }

    /**
     * Update all the entities in this world
     * @param deltaTime The change in time
     */
    public void update(float deltaTime) {
        pending.clear();
        // size is read on every pass, so entities added by a listener during the loop are updated
        // in the same pass.
        for(int x = 0;x < entities.size;x++) {
            GameObject entity = entities.get(x);

            for(int i =0;i < entity.getListeners().size;i++) { // Listener loop
                CollisionListener listener = entity.getListeners().get(i);
                listener.onCollisionTick(this, entity, deltaTime);
            }

            // Check has gone off screen
            if((entity.getBounds().x + entity.getBounds().width) < (camera.getBounds().x - 14)) {
                // An entity whose c + e falls more than 14 below the camera's c is killed and
                // removed later in this same pass.
                entity.kill();
            }

            // Remove if dead
            if(!entity.isAlive()){
                pending.add(entity);
            }
        }
        // With identity false, entities are matched by equals.
        entities.removeAll(pending, false);

        shake.update(deltaTime);

        particles.update();
    }

    public void setPhysics(TiledMap physics) {
        this.physics = physics;
    }

    public void setLevel(StatCounter level) {
        this.level = level;
    }

    public void setCamera(PeterPlayer camera) {
        this.camera = camera;
    }

    public void setViewport(VetorEnemy viewport) {
        this.viewport = viewport;
    }

    /**
     * Add an entity to this world, as well as notifying all the listeners
     * of the new object
     * @param entity The entity to add
     */
    public void addEntity(GameObject entity) {
        // Listeners are told only after the entity is in the list, so they find it in getEntities.
        entities.add(entity);

        for(CollisionListener listener : entity.getListeners()) {
            listener.onCollision(this, entity);
        }
    }

    public float getTimeScale() {
        return timeScale;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public PeterPlayer getCamera() {
        return camera;
    }

    /**
     * Restarts from length. update does not tick the countdown; tickCountdown must be called
     * separately.
     */
    public void startCountdown(float length) {
        countdownRunning = true;
        countdown = length;
    }

    public VetorEnemy getViewport() {
        return viewport;
    }

    public void tickCountdown(float deltaTime) {
        countdown -= deltaTime;
    }

    public ValueSmoother getShake() {
        return shake;
    }

    public ScoreCounter getEffects() {
        return effects;
    }

    public TiledMap getPhysics() {
        return physics;
    }
    public StatCounter getLevel() {
        return level;
    }

    public boolean isCountdownRunning() {
        return countdownRunning;
    }

    public float getCountdown() {
        return countdown;
    }

    public boolean isCountdownExpired() {
        // Only values below zero count, so exactly 0 is not yet expired. Never true before
        // startCountdown.
        return countdownRunning && countdown < 0;
    }
}
