// Stand-in of the host bot's settings, not the real host: only the sections the plug-in uses.
package com.github.manolo8.garvibex.config;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public final Collect COLLECT = new Collect();
    public final Loot LOOT = new Loot();
    public final General GENERAL = new General();

    public static class Collect {
        public final Map<String, BoxInfo> BOX_INFOS = new HashMap<>();
    }

    public static class Loot {
        public final Map<String, NpcInfo> NPC_INFOS = new HashMap<>();
        public final Changes MODIFIED_NPC = new Changes();
    }

    public static class General {
        public final Mode ROAM = new Mode();
        public final Mode OFFENSIVE = new Mode();
    }

    /**
     * A flying mode that HeroManager.setMode takes.
     */
    public static class Mode {
    }

    /**
     * Tells the host that an entry changed. The stand-in keeps the last name sent.
     */
    public static class Changes {
        public String last;

        public void send(String name) {
            last = name;
        }
    }
}
