// Stand-in of the host bot's NPC settings, not the real host.
package com.github.manolo8.garvibex.config;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class NpcInfo {
    public double radius;
    public int priority;
    public boolean kill;
    public final Extras extra = new Extras();
    public final Set<Integer> mapList = new HashSet<>();

    /**
     * A null leaves that field as it is. a and b stand for two host settings that the plug-in
     * never sets, so the stand-in keeps no field for them.
     */
    public void set(Double radius, Integer priority, Boolean kill, Object a, Object b) {
        if (radius != null) this.radius = radius;
        if (priority != null) this.priority = priority;
        if (kill != null) this.kill = kill;
    }

    public static class Extras {
        public final Set<NpcExtra> flags = EnumSet.noneOf(NpcExtra.class);

        public void set(NpcExtra extra, boolean on) {
            if (on) flags.add(extra);
            else flags.remove(extra);
        }
    }
}
