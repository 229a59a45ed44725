// Stand-in of the host bot's hero, not the real host: the calls only change its fields.
package com.github.manolo8.garvibex.core.manager;

import com.github.manolo8.garvibex.config.Config;
import com.github.manolo8.garvibex.core.entities.Npc;
import com.github.manolo8.garvibex.core.objects.GameMap;
import com.github.manolo8.garvibex.core.objects.LocationInfo;
import com.github.manolo8.garvibex.core.objects.PlayerInfo;
import com.github.manolo8.garvibex.core.utils.Drive;

public class HeroManager {
    public final PlayerInfo playerInfo = new PlayerInfo();
    public final LocationInfo locationInfo = new LocationInfo();
    public final Drive drive = new Drive(locationInfo);
    public GameMap map;
    public Config.Mode mode;
    public Npc target;
    public Npc attacking;

    public void setMode(Config.Mode mode) {
        this.mode = mode;
    }

    public void setTarget(Npc target) {
        this.target = target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    public void attackMode(Npc npc) {
        attacking = npc;
    }
}
