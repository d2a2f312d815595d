/*
 * Creates a 2 by 2 enemy shot that starts IDLE and carries patrol, vertical-tracking and
 * owner-watching listeners. The owner is attached after construction, so code that spawns it must
 * call setOwner to give ownerWatcher a target.
 */
package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Health;
import com.quavetro.peter.behavior.HoverPatrolBehavior;
import com.quavetro.peter.behavior.TargetWatcher;
import com.quavetro.peter.behavior.VerticalTrackBehavior;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.PlayerState;

public class BlackHoleBomb extends GameObject {

    /**
     * Kept as a field so setOwner can reach the watcher after it has been added as a listener.
     */
    private TargetWatcher ownerWatcher;

    public BlackHoleBomb(float x, float y) {
        super(x, y, 2f, 2f);

        category = EntityType.ENEMYSHOT;
        spriteName = "black-hole-bomb";

        ownerWatcher = new TargetWatcher(false);

        addListener(new Health(10f));
        addListener(new HoverPatrolBehavior());
        addListener(new VerticalTrackBehavior());
        addListener(ownerWatcher);

        // The health field is set to 2000, while the Health listener was built with 10.
        health = 2000;
        state = PlayerState.IDLE;
    }

    /**
     * Only forwards owner to ownerWatcher, which was built with false.
     */
    public void setOwner(GameObject owner){
        ownerWatcher.setTarget(owner);
    }

}
