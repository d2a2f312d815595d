package com.quavetro.peter.rewards;

import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.world.World;

public class ExtraLifeReward implements Reward {

    @Override
    public String getLabel() {
        return LanguageManager.getInstance().getString("reward.extralife");
    }

    @Override
    public void apply(World world) {
        // Each call adds 5 to the player's health and maximum, so applying twice adds 10.
        world.getPlayer().health += 5;
        world.getPlayer().maxHealth += 5;
    }
}
