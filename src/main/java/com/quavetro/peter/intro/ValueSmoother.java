/*
 * Moves value in a straight line toward target at speed per unit of deltaTime, stopping exactly at
 * target.
 */
package com.quavetro.peter.intro;

public class ValueSmoother
{

    private float value = 0.0f;
    private float target = 0.0f;
    private float speed = 4.0f;

    public ValueSmoother()
    {

    }

    public float getValue()
    {
        return value;
    }

    public void update(float deltaTime)
    {
        if (target > value)
        {
            // With value 0, target 1, speed 4 and delta 0.1, it goes 0.4, 0.8, then clamps to 1.0.
            value = Math.min(value + (speed * deltaTime), target);
        }
        else if (target < value)
        {
            value = Math.max(value - (speed * deltaTime), target);
        }
    }

    public void setTarget(float target, float speed)
    {
        this.target = target;
        this.speed = speed;
    }
}
