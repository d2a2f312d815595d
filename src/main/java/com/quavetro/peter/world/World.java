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
 * entities. player must be set before the first update.
 */
public class World {

    private final Array<GameObject> entities = new Array<GameObject>();
    /**
     * Reused on each update to collect dead entities. Removal happens after the loop, so no
     * indices shift mid-iteration.
     */
    private final Array<GameObject> pending = new Array<GameObject>();
    private final ScoreCounter scoreCounter = new ScoreCounter();
    
    public ObjectPools pools = new ObjectPools();

    private TiledMap tiledMap;
    private StatCounter stats;

    private PeterPlayer player;

    private float scrollSpeed = 2.0f;

    private VetorEnemy boss;

    private ValueSmoother cameraOffset = new ValueSmoother();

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
        for(int entityIndex = 0;entityIndex < entities.size;entityIndex++) {
            GameObject entity = entities.get(entityIndex);

            for(int i =0;i < entity.getListeners().size;i++) { // Listener loop
                CollisionListener listener = entity.getListeners().get(i);
                listener.onTick(this, entity, deltaTime);
            }

            // Check has gone off screen
            if((entity.getBounds().x + entity.getBounds().width) < (player.getBounds().x - 14)) {
                // An entity whose x + width falls more than 14 below the player's x is killed and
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

        cameraOffset.update(deltaTime);

        pools.update();
    }

    public void setTiledMap(TiledMap tiledMap) {
        this.tiledMap = tiledMap;
    }

    public void setStats(StatCounter stats) {
        this.stats = stats;
    }

    public void setPlayer(PeterPlayer player) {
        this.player = player;
    }

    public void setBoss(VetorEnemy boss) {
        this.boss = boss;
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
            listener.onAdded(this, entity);
        }
    }

    public float getScrollSpeed() {
        return scrollSpeed;
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public PeterPlayer getPlayer() {
        return player;
    }

    /**
     * Restarts from length. update does not tick the countdown; tickCountdown must be called
     * separately.
     */
    public void startCountdown(float length) {
        countdownRunning = true;
        countdown = length;
    }

    public VetorEnemy getBoss() {
        return boss;
    }

    public void tickCountdown(float deltaTime) {
        countdown -= deltaTime;
    }

    public ValueSmoother getCameraOffset() {
        return cameraOffset;
    }

    public ScoreCounter getScoreCounter() {
        return scoreCounter;
    }

    public TiledMap getTiledMap() {
        return tiledMap;
    }
    public StatCounter getStats() {
        return stats;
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
