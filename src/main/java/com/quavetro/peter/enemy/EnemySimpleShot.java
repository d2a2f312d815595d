/*
 * Defines a poolable 0.5 by 0.5 enemy shot that moves left at speed 2 with a TimedRemovalBehavior
 * of 4. The lifetime listener is held in a field so reset() can set its timer back to 4 when the
 * pool reuses the shot.
 */
package com.quavetro.peter.enemy;

import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.behavior.EntityRepelBehavior;
import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.Renderer;
import com.quavetro.peter.behavior.TimedRemovalBehavior;
import com.quavetro.peter.world.EntityType;

public class EnemySimpleShot extends GameObject implements Pool.Poolable {

    private TimedRemovalBehavior lifetime = new TimedRemovalBehavior(4f);

    public EnemySimpleShot(float x, float y) {
        super(x, y, 0.5f, 0.5f);

        category = EntityType.ENEMYSHOT;

        velocity.x = -2;

        addListener(new EntityRepelBehavior());
        // Built with a second argument of true, unlike the single-argument Health(10f) used on
        // Asteroid.
        addListener(new Health(10f, true));
        addListener(new Renderer());
        addListener(lifetime);

        spriteName = "enemy-simple-shot";
    }

    /**
     * Velocity is not restored here, so code reusing a shot must set it.
     */
    @Override
    public void reset() {
        lifetime.setTimer(4f);
        alive = true;
        timer = 0f;
    }
}
