// Stand-in of the host bot's travel module, not the real host: it keeps its target map and does
// not fly.
package com.github.manolo8.garvibex.modules;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.core.itf.Module;
import com.github.manolo8.garvibex.core.objects.GameMap;

public class MapModule implements Module {
    public GameMap target;

    @Override
    public void install(Main main) {
    }

    @Override
    public void tick() {
    }

    public void setTarget(GameMap target) {
        this.target = target;
    }

    @Override
    public String status() {
        return "Map Module | Travelling to " + target.name;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }
}
