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
        // Each call adds 5 to both camera fields, so applying twice adds 10.
        world.getCamera().j += 5;
        world.getCamera().i += 5;
    }
}
