package eu.garvibex.teyrox;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.ConfigEntity;
import com.github.manolo8.garvibex.config.NpcExtra;
import com.github.manolo8.garvibex.config.NpcInfo;
import com.github.manolo8.garvibex.config.types.Option;
import com.github.manolo8.garvibex.core.entities.Box;
import com.github.manolo8.garvibex.core.entities.Npc;
import com.github.manolo8.garvibex.core.itf.Configurable;
import com.github.manolo8.garvibex.core.manager.HeroManager;
import com.github.manolo8.garvibex.core.utils.Drive;
import com.github.manolo8.garvibex.core.utils.Location;
import com.github.manolo8.garvibex.extensions.features.Feature;
import com.github.manolo8.garvibex.modules.LootModule;
import com.github.manolo8.garvibex.modules.MapModule;
import com.github.manolo8.garvibex.modules.utils.MapTraveler;
import com.github.manolo8.garvibex.modules.utils.NpcAttacker;
import com.github.manolo8.garvibex.modules.utils.SafetyFinder;
import com.github.manolo8.garvibex.utils.AuthAPI;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stays on the faction's x-6 map. Attacks Cubikon while it is visible, otherwise moves between its
 * four spawn spots, and can fight Kristallins while waiting.
 */
@Feature(name = "Cubi Module", description = "Kills cubikon on spawn")
public class CubiModule extends LootModule implements Configurable<CubiModule.CubConfig> {
    // Cubikon spawn spots, mapped to the time each was last seen (-1 = never)
    private static final Map<Location, Long> CUBI_POSITONS = new HashMap<Location, Long>() {{
        put(new Location(7500, 8000), -1L);
        put(new Location(13500, 8000), -1L);
        put(new Location(13500, 4000), -1L);
        put(new Location(7500, 4000), -1L);
    }};
    private Main main;
    private HeroManager hero;
    private List<Npc> npcs;
    private List<Box> boxes;
    private Location cubiPos;
    private NpcInfo CUB_INFO, MK_INFO, BMK_INFO;
    private MapTraveler mapTraveler;
    private Drive drive;
    private State currentStatus;
    private CubConfig config;
    private NpcAttacker attack;
    private float order = -1L;
    protected SafetyFinder safety;
    protected long refreshing;

    @Override
    public void install(Main main) {
        // On a signer mismatch, super.install and all field setup are skipped, so hero, safety and
        // attack stay null.
        if(!Arrays.equals(VerifierChecker.class.getSigners(), this.getClass().getSigners())) {
            return;
        }

        AuthAPI api = VerifierChecker.getAuthApi();
        if(!api.isAuthenticated()) {
            api.setupAuth();
        }

        super.install(main);

        this.main = main;
        this.hero = main.hero;
        this.npcs = main.mapManager.entities.npcs;
        this.boxes = main.mapManager.entities.boxes;
        this.safety = new SafetyFinder(main);
        this.attack = new NpcAttacker(main);
        // Writes the Cubikon and Kristallin NPC settings into the shared ConfigEntity at install
        // time.
        this.cubSettings();
    }

    @Override
    public void setConfig(CubiModule.CubConfig cubConfig) {
        this.config = cubConfig;
    }

    public static class CubConfig {

        @Option("Kill kristallins while waiting")
        public boolean KRISTALLINS = true;
    }

    public enum State {
        KILL("Killing Cubikon"),
        ROAM("Roaming to Cubikon Position"),
        WAIT("Waiting for Cubikon"),
        KRISKILL("Killing Kristallins");

        public String message;

        State(String message) {
            this.message = message;
        }
    }

    /**
     * For example, factionId 2 gives "2-6".
     */
    public String x6Map() {
        return hero.playerInfo.factionId + "-6";
    }

    /**
     * With no target, this moves the refresh deadline to 10 s from now, which
     * checkDangerousAndCurrentMap then passes to safety. Returns true only with no target and
     * safety in WAITING.
     */
    public boolean canRefresh() {
        if (!attack.hasTarget()) {
            refreshing = System.currentTimeMillis() + 10000; //Give 10 seconds to do their thing.
        }
        return !attack.hasTarget()
                && safety.state() == SafetyFinder.Escaping.WAITING;
    }

    protected boolean checkDangerousAndCurrentMap() {
        safety.setRefreshing(System.currentTimeMillis() <= refreshing);
        // checkMap runs only when safety.tick() returns true, so no map change is started while
        // that is false.
        return safety.tick() && checkMap();
    }

    /**
     * When off the x-6 map, this swaps the active module for a MapModule aimed at that map and
     * returns false.
     */
    protected boolean checkMap() {
        if (!hero.map.name.equals(x6Map())) {
            hero.setMode(main.config.GENERAL.ROAM);
            ((MapModule)main.setModule(new MapModule())).setTarget(main.starManager.byName(x6Map()));
            return false;
        }
        return true;
    }

    @Override
    public String status() {
        return "Cubikon Module" + (currentStatus == null ? "" : " | " + currentStatus.message);
    }

    @Override
    public void tick() {
        // Priority order: a visible Cubikon first, then any spot never yet seen, then waiting at
        // the spot seen longest ago.
        if (checkDangerousAndCurrentMap()){
            if (cubikonFound()) {
                for (Npc c : this.main.mapManager.entities.npcs) {
                    // Only Cubikons within 1500 of the hero are targeted.
                    if (this.hero.locationInfo.distance(c) < 1500 && c.playerInfo.username.equals("-=[ Cubikon ]=-")) {
                        this.hero.setTarget(c);
                        if (this.hero.hasTarget()) {
                            this.main.hero.setTarget(c);
                            this.main.hero.attackMode(c);
                            super.tick();
                        }
                    }
                }
                this.hero.setMode(this.main.config.GENERAL.OFFENSIVE);
                // Stamps the spot nearest the Cubikon with the current time, so that spot ranks
                // last in the later min() searches.
                this.updateValue();
                currentStatus = State.KILL;
            } else if (shouldKeepRoaming()) {
                this.hero.setMode(this.main.config.GENERAL.ROAM);
                this.flyInOrder();
            } else {
                // The smallest timestamp is the spot seen longest ago. The hero moves only if it
                // is more than 100 away; flyInOrder uses 50.
                CUBI_POSITONS.entrySet().stream()
                        .min(Comparator.comparingLong(Map.Entry::getValue))
                        .ifPresent(c -> {
                            if (c.getKey().distance(this.hero.locationInfo.now) > 100) {
                                this.hero.drive.move(c.getKey());
                            }
                            this.hero.setMode(this.main.config.GENERAL.ROAM);
                            currentStatus = State.WAIT;
                        });
            }
            // Kristallins are fought only with no Cubikon visible, the option on, and still on the
            // x-6 map. They must also be within 650 and attacking the hero.
            if (!cubikonFound() && this.config.KRISTALLINS && checkMap()) {
                for (Npc n : this.main.mapManager.entities.npcs) {
                    if (this.hero.locationInfo.distance(n) < 650 &&
                            (n.playerInfo.username.equals("-=[ Kristallin ]=-")
                                    || n.playerInfo.username.equals("..::{ Boss Kristallin }::..")) && n.isAttacking(this.main.hero)) {
                        this.attackNpcsWhileWaiting();
                        this.main.hero.setTarget(n);
                        this.main.hero.attackMode(n);
                        this.hero.setMode(this.main.config.GENERAL.OFFENSIVE);
                        currentStatus = State.KRISKILL;
                        super.tick();
                    }
                }
            }
        }
    }

    /**
     * Because -1 is below any timestamp, min() picks a never-seen spot first. Among several -1
     * spots the HashMap decides which comes first.
     */
    public void flyInOrder() {
        CUBI_POSITONS.entrySet().stream()
                .min(Comparator.comparingLong(Map.Entry::getValue))
                .ifPresent(c -> {
                    if (c.getKey().distance(this.hero.locationInfo.now) > 50) {
                        this.hero.drive.move(c.getKey());
                    }
                });
        currentStatus = State.ROAM;
    }

    /**
     * Needs cubiPos to be non-null, so it is called only right after cubikonFound() returned true.
     */
    private void updateValue() {
        CUBI_POSITONS.entrySet()
                .stream()
                .min(Comparator.comparingDouble(c -> c.getKey().distance(this.cubiPos)))
                .ifPresent(c -> c.setValue(System.currentTimeMillis()));
    }

    private void attackNpcsWhileWaiting() {
        for (Npc n : this.main.mapManager.entities.npcs) {
            if (this.hero.locationInfo.distance(n) < 650 && this.main.hero.locationInfo.now == cubiPos &&
                    (n.playerInfo.username.equals("-=[ Kristallin ]=-") ||
                            n.playerInfo.username.equals("..::{ Boss Kristallin }::..")) && this.main.hero.target == null && n.isAttacking(this.main.hero)) {
                currentStatus = State.KRISKILL;
            }
        }
    }

    private boolean cubikonFound() {
        // Sets cubiPos as a side effect: the first Cubikon's position, or null when none is
        // listed.
        cubiPos = npcs.stream()
                .filter(npc -> npc.playerInfo.username.equals("-=[ Cubikon ]=-"))
                .map(npc -> npc.locationInfo.now).findFirst().orElse(null);

        return cubiPos != null;
    }

    private boolean shouldKeepRoaming() {
        // Stays true until every spawn spot has been stamped at least once.
        return CUBI_POSITONS.values().stream()
                .anyMatch(v -> v == -1L);
    }

    private void resetValues() {
        CUBI_POSITONS.values().forEach(v -> v = -1L);
        order = -1L;
    }

    private void cubSettings() {
        ConfigEntity conf = ConfigEntity.INSTANCE;

        // Cubikon gets priority -100 and ignores ownership and being attacked. Both Kristallin
        // types are passive with priority 0. All three pass 550d and true to set.
        CUB_INFO = this.setNpc(conf.getOrCreateNpcInfo("-=[ Cubikon ]=-"), -100, false, true, true);
        MK_INFO = this.setNpc(conf.getOrCreateNpcInfo("-=[ Kristallin ]=-"), 0, true, false, false);
        BMK_INFO = this.setNpc(conf.getOrCreateNpcInfo("..::{ Boss Kristallin }::.."), 0, true, false, false);
    }

    private NpcInfo setNpc(NpcInfo info, int priority, boolean passive, boolean ownerShip, boolean attacked) {
        info.set(550d, priority, true, null, null);
        if (passive) info.extra.set(NpcExtra.PASSIVE, true);
        if (ownerShip) info.extra.set(NpcExtra.IGNORE_OWNERSHIP, true);
        if (attacked) info.extra.set(NpcExtra.IGNORE_ATTACKED, true);

        return info;
    }

}
