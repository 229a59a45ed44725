// Stand-in of the host bot's NPC entity, not the real host.
package com.github.manolo8.garvibex.core.entities;

import com.github.manolo8.garvibex.core.manager.HeroManager;
import com.github.manolo8.garvibex.core.objects.LocationInfo;
import com.github.manolo8.garvibex.core.objects.PlayerInfo;

public class Npc {
    public final PlayerInfo playerInfo = new PlayerInfo();
    public final LocationInfo locationInfo = new LocationInfo();
    public HeroManager target;

    public boolean isAttacking(HeroManager hero) {
        return target == hero;
    }
}
