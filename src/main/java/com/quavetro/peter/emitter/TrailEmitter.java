/*
 * Spawns ShotEnemy shots taken from a pool at a fixed offset from the emitting object's bounds.
 * Each shot gets a horizontal velocity of shotSpeed plus the world's scroll speed and is added to
 * the World. Each shot is also kept in active, so recycle can return it to the pool once it
 * reports not alive and later emits can reuse it.
 */
package com.quavetro.peter.emitter;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.ShotEnemy;
import com.quavetro.peter.world.World;

public class TrailEmitter implements Emitter {

    private final float shotSpeed = 28;
    private final float interval = .1f;
    private final float lifetime = 0.25f;
    private final Vector2 anchor = new Vector2();
    private final Vector2 direction = new Vector2();
    private final Pool<ShotEnemy> pool = new Pool<ShotEnemy>(){
        @Override
        protected ShotEnemy newObject() {
            // New shots start at 0,0, and emit moves each one to the anchor before use.
            return new ShotEnemy(0, 0);
        }
    };
    private final Array<ShotEnemy> active = new Array();
    private int capacity = 6;

    @Override
    public float getInterval() {
        return interval;
    }

    @Override
    public void emit(World world, GameObject emitter, Vector2 target) {
        anchor.x = emitter.getBounds().x + (1.75f);
        anchor.y = emitter.getBounds().y + 0.5f;

        ShotEnemy shot = pool.obtain();
        shot.getBounds().setPosition(anchor.x, anchor.y);
        active.add(shot);

        direction.set(target.x, target.y);
        direction.sub(anchor).nor();
        // With a scroll speed of 1 this gives 28 + 1 = 29.
        shot.velocity.x = (shotSpeed + world.getScrollSpeed());
        shot.velocity.y = (0);
        world.addEntity(shot);
    }

    @Override
    public void recycle() {
        // return shots that are no longer alive to the pool
        for (int i = active.size - 1; i >= 0; --i) {
            ShotEnemy shot = active.get(i);
            if (!shot.isAlive()) {
                active.removeIndex(i);
                pool.free(shot);
            }
        }
    }
}
