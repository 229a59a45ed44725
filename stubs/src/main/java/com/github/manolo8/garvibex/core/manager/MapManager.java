// Stand-in of the host bot's map view, not the real host: the entities in sight.
package com.github.manolo8.garvibex.core.manager;

import com.github.manolo8.garvibex.core.entities.Box;
import com.github.manolo8.garvibex.core.entities.Npc;

import java.util.ArrayList;
import java.util.List;

public class MapManager {
    public final Entities entities = new Entities();

    public static class Entities {
        public final List<Npc> npcs = new ArrayList<>();
        public final List<Box> boxes = new ArrayList<>();
    }
}
