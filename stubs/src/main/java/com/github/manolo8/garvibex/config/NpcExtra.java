// Stand-in of the host bot's NPC flags, not the real host.
package com.github.manolo8.garvibex.config;

public enum NpcExtra {
    PASSIVE, IGNORE_OWNERSHIP, IGNORE_ATTACKED
}
