// Stand-in of the host bot's escape logic, not the real host: its world holds no enemies, so it
// never escapes and stays WAITING.
package com.github.manolo8.garvibex.modules.utils;

import com.github.manolo8.garvibex.Main;

public class SafetyFinder {
    public enum Escaping { WAITING }

    private Escaping state = Escaping.WAITING;
    private boolean refreshing;

    public SafetyFinder(Main main) {
    }

    /**
     * True when the caller may go on: nothing is escaping.
     */
    public boolean tick() {
        return state == Escaping.WAITING;
    }

    public Escaping state() {
        return state;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
