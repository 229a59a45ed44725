// Stand-in of the host bot's attacker, not the real host.
package com.github.manolo8.garvibex.modules.utils;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.core.manager.HeroManager;

public class NpcAttacker {
    private final HeroManager hero;

    public NpcAttacker(Main main) {
        this.hero = main.hero;
    }

    public boolean hasTarget() {
        return hero.hasTarget();
    }
}
