package com.quavetro.peter.k.render;

/**
 * Two flickering frames sized to the flame's bounds, for as long as the flame lives: the enemy
 * shot's drawing with the flame's frames.
 */
public class FlamethrowerFlameRenderer extends EnemyShotDrawer {

    public FlamethrowerFlameRenderer() {
        super("flamethrower-flame");
    }

}
