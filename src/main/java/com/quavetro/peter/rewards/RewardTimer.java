/*
 * Holds an optional reward and a countdown that decides when a claim is allowed. The countdown
 * runs only while no reward is held, starting at 18 seconds. scheduleReward stores a new
 * extra-life reward and a whole-number timer from 12 to 24, which starts counting once takeReward
 * clears the reward. isReadyToClaim needs triggered and active together.
 */
package com.quavetro.peter.rewards;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Logger;

public class RewardTimer {

	private final static Logger log = new Logger(
            RewardTimer.class.getName(),
            Logger.DEBUG);

    private Reward reward;

    private float timer = 18;
    private boolean triggered = false;
    private boolean active = false;
    private boolean shown = false;

    public void scheduleReward() {
        reward = new ExtraLifeReward();
        triggered = false;
        timer  = MathUtils.random(12, 24);
    }

    public void tick(float delta) {
        // triggered stays true until scheduleReward, so the countdown halts once it reaches zero.
        if (!triggered && reward == null) {
            timer -= delta;
            if (timer <= 0) {
                triggered = true;
            }
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public Reward takeReward() {
        Reward value = reward;
        reward = null;
        return value;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public String getRewardLabel() {
        return reward != null ? reward.getLabel() : "";
    }

    public boolean isReadyToClaim() {
        return triggered && active;
    }

    public boolean hasReward() {
        return reward != null;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isActive() {
        return active;
    }
}
