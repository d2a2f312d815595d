/*
 * Builds a small 0.75 by 0.75 enemy that moves left at speed 6 with six listeners. It takes a
 * LevelRunner only to hand it to AchievementCounterBehavior.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.AchievementCounterBehavior;
import com.quavetro.peter.behavior.DamageListener;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Movement;
import com.quavetro.peter.behavior.RemoveOnDeathBehavior;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.gameplay.LevelRunner;
import com.quavetro.peter.world.EntityType;

public class Asteroid extends GameObject {
    public Asteroid(float x, float y, LevelRunner lr) {
        super(x, y, 0.75f, 0.75f);

        category = EntityType.ENEMY;
        spriteName = "asteroid-s";

        // broadcast delivers each message to listeners in the order they are added here, so
        // DamageListener sees it before Health and RemoveOnDeathBehavior.
        addListener(new DamageListener(this));
        addListener(new Health(10f));
        addListener(new Movement(0f));
        addListener(new AchievementCounterBehavior(lr));
        addListener(new RemoveOnDeathBehavior());
        addListener(new Renderer());

        velocity.x = -6;
        health = 10f;
    }
}
