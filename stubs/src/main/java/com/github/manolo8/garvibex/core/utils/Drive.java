// Stand-in of the host bot's ship drive, not the real host: a move puts the hero there at once.
package com.github.manolo8.garvibex.core.utils;

import com.github.manolo8.garvibex.core.objects.LocationInfo;

public class Drive {
    private final LocationInfo locationInfo;

    public Drive(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void move(Location location) {
        locationInfo.now = location;
    }
}
