/*
 * Builds a 12.25 by 3 boat that moves right at speed 2 with Renderer and WobbleBehavior.
 * BoatCannon and BoatCannonSupport take it as the object they follow.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.WobbleBehavior;

public class Boat extends GameObject {
    public Boat(float x, float y) {
        super(x, y, 12.25f, 3f);

        spriteName = "boat";

        addListener(new Renderer());
        addListener(new WobbleBehavior());

        velocity.x = 2;
        health = 10f;
    }
}
