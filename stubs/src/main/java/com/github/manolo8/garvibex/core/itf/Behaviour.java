// Stand-in of the host bot's behaviour type, not the real host.
package com.github.manolo8.garvibex.core.itf;

import com.github.manolo8.garvibex.Main;

public interface Behaviour {
    void install(Main main);

    void tick();
}
