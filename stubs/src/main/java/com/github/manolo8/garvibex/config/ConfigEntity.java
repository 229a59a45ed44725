// Stand-in of the host bot's settings store, not the real host: it reads and writes the Config of
// the last Main created.
package com.github.manolo8.garvibex.config;

public class ConfigEntity {
    public static final ConfigEntity INSTANCE = new ConfigEntity();
    private Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public NpcInfo getOrCreateNpcInfo(String name) {
        return config.LOOT.NPC_INFOS.computeIfAbsent(name, k -> new NpcInfo());
    }
}
