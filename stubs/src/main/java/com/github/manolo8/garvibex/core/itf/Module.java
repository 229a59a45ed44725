// Stand-in of the host bot's module type, not the real host: Main ticks the active one.
package com.github.manolo8.garvibex.core.itf;

import com.github.manolo8.garvibex.Main;

public interface Module {
    void install(Main main);

    void tick();

    String status();

    boolean canRefresh();
}
