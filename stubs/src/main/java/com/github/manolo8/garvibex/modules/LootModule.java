// Stand-in of the host bot's loot module, not the real host: its looting is not rebuilt.
package com.github.manolo8.garvibex.modules;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.core.itf.Module;

public class LootModule implements Module {
    protected Main main;

    @Override
    public void install(Main main) {
        this.main = main;
    }

    @Override
    public void tick() {
    }

    @Override
    public String status() {
        return "Loot Module";
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
