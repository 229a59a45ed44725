// Stand-in of the host bot's player data, not the real host.
package com.github.manolo8.garvibex.core.objects;

public class PlayerInfo {
    public String username;
    public int factionId;
}
