// Stand-in of the host bot's location, not the real host.
package com.github.manolo8.garvibex.core.utils;

public class Location {
    public double x, y;

    public Location(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double distance(Location other) {
        return Math.hypot(x - other.x, y - other.y);
    }
}
