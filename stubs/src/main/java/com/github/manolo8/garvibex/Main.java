// Stand-in of the host bot's root object, not the real host: it holds a plain world and the
// active module.
package com.github.manolo8.garvibex;

import com.github.manolo8.garvibex.config.Config;
import com.github.manolo8.garvibex.config.ConfigEntity;
import com.github.manolo8.garvibex.core.itf.Module;
import com.github.manolo8.garvibex.core.manager.HeroManager;
import com.github.manolo8.garvibex.core.manager.MapManager;
import com.github.manolo8.garvibex.core.manager.StarManager;

public class Main {
    public final Config config = new Config();
    public final HeroManager hero = new HeroManager();
    public final MapManager mapManager = new MapManager();
    public final StarManager starManager = new StarManager();
    public Module module;

    public Main() {
        ConfigEntity.INSTANCE.setConfig(config);
    }

    /**
     * Installs the module, makes it the active one and returns it.
     */
    public <T extends Module> T setModule(T module) {
        module.install(this);
        this.module = module;
        return module;
    }
}
