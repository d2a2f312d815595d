/*
 * Holds the state every entity shares: a live bounds rectangle, velocity, flags, health and
 * timers, plus an ordered list of CollisionListener objects. Subclasses add listeners in their
 * constructors, and broadcast sends each listener a text message built from a CollisionType and
 * optional params, in the order the listeners were added. kill clears the alive flag, and the
 * reset() methods of pooled subclasses set it again.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

public abstract class GameObject {
    public final Vector3 velocity = new Vector3();
    private final Rectangle bounds = new Rectangle();
    private final Rectangle shiftedBounds = new Rectangle();
    private final StringBuilder textBuffer = new StringBuilder();
    public String spriteName;
    public boolean visible = true;
    public boolean grounded = false;
    public boolean useShiftedBounds = false;
    public Direction facing = Direction.RIGHT;
    public PlayerState state = PlayerState.IDLE;
    public EntityType category = EntityType.NULL;
    public float health = 100f;
    /**
     * No subclass here changes maxHealth, so it stays 100 while health is set per type.
     */
    public float maxHealth = 100f;
    public float timer = 0f;
    public float invulnerableTime = 0f;
    protected boolean alive = true;

    private Array<CollisionListener> listeners = new Array<CollisionListener>();

    public GameObject(float x, float y, float w, float h) {
        bounds.set(x, y, w, h);
    }

    /**
     * Builds "EVENT:::::p1:::::p2", passes it to every listener's onMessage, then returns it. With
     * no params the message is just the event name.
     */
    public String broadcast(CollisionListener.CollisionType type, String ... params) {
        // clear the old string builder
        textBuffer.setLength(0);

        textBuffer.append(type.toString());

        // Each param gets the separator before it, so params "3" and "left" give the type text
        // followed by :::::3:::::left.
        for (String param : params) {
            textBuffer.append(":::::");
            textBuffer.append(param);
        }

        for (CollisionListener cl : listeners) {
            // toString copies the shared buffer into a new String for each listener.
            cl.onMessage(textBuffer.toString());
        }

        return textBuffer.toString();
    }

    public void addListener(CollisionListener cl) {
        listeners.add(cl);
    }

    public Array<CollisionListener> getListeners() {
        return listeners;
    }

    /**
     * Returns the live rectangle, not a copy; Elasmosaurus.syncSegments moves segments by calling
     * setPosition on it.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    public Rectangle getActiveBounds() {
        return useShiftedBounds ? shiftedBounds : bounds;
    }

    /**
     * Only clears alive; removing the object is left to code that reads isAlive.
     */
    public void kill() {
        alive = false;
    }

    public boolean isAlive() {
        return alive;
    }
}
