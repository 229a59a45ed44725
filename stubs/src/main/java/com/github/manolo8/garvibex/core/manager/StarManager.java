// Stand-in of the host bot's star map, not the real host: one GameMap a name.
package com.github.manolo8.garvibex.core.manager;

import com.github.manolo8.garvibex.core.objects.GameMap;

import java.util.HashMap;
import java.util.Map;

public class StarManager {
    private final Map<String, GameMap> maps = new HashMap<>();

    public GameMap byName(String name) {
        return maps.computeIfAbsent(name, GameMap::new);
    }
}
