// Stand-in of the host bot's box settings, not the real host.
package com.github.manolo8.garvibex.config;

public class BoxInfo {
    public boolean collect;
    public int waitTime;
    public int priority;
}
