// Stand-in of the host bot's game map, not the real host.
package com.github.manolo8.garvibex.core.objects;

public class GameMap {
    public final String name;

    public GameMap(String name) {
        this.name = name;
    }
}
