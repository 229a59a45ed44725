// Stand-in of the host bot's location data, not the real host.
package com.github.manolo8.garvibex.core.objects;

import com.github.manolo8.garvibex.core.entities.Npc;
import com.github.manolo8.garvibex.core.utils.Location;

public class LocationInfo {
    public Location now = new Location(0, 0);

    public double distance(Npc npc) {
        return now.distance(npc.locationInfo.now);
    }
}
