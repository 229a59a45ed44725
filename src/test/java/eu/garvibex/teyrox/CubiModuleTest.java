/*
 * Drives CubiModule on the stub world: the NPC settings it writes at install, a jump to travel
 * when the hero is off 1-6, then its hunting states in one long test. JUnit builds a new instance
 * per test method, so each test gets a fresh Main and module. The constructor puts a faction-1
 * hero on map 1-6 and makes the module active through setModule, which calls install. The npcs
 * field is the map manager's live list, so adding to it or clearing it changes what the next tick
 * sees.
 */
package eu.garvibex.teyrox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.NpcExtra;
import com.github.manolo8.garvibex.config.NpcInfo;
import com.github.manolo8.garvibex.core.entities.Npc;
import com.github.manolo8.garvibex.core.utils.Location;
import com.github.manolo8.garvibex.modules.MapModule;

import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class CubiModuleTest {
    private final Main main = new Main();
    private final CubiModule.CubConfig options = new CubiModule.CubConfig();
    private final CubiModule cubi = new CubiModule();
    private final List<Npc> npcs = main.mapManager.entities.npcs;

    CubiModuleTest() {
        main.hero.playerInfo.factionId = 1;
        main.hero.map = main.starManager.byName("1-6");
        cubi.setConfig(options);
        main.setModule(cubi);
    }

    /**
     * Builds an NPC under the exact name the module looks up, placed at x, y.
     */
    private Npc npc(String name, double x, double y) {
        Npc npc = new Npc();
        npc.playerInfo.username = name;
        npc.locationInfo.now = new Location(x, y);
        return npc;
    }

    /**
     * The stub drive puts the hero on the target at once, so a distance of exactly 0 means this
     * tick sent the hero there.
     */
    private void assertHeroAt(double x, double y) {
        assertEquals(0, main.hero.locationInfo.now.distance(new Location(x, y)));
    }

    @Test
    void installWritesCubikonAndKristallinSettings() {
        NpcInfo cubikon = main.config.LOOT.NPC_INFOS.get("-=[ Cubikon ]=-");
        assertEquals(550, cubikon.radius);
        assertEquals(-100, cubikon.priority);
        assertTrue(cubikon.kill);
        assertEquals(EnumSet.of(NpcExtra.IGNORE_OWNERSHIP, NpcExtra.IGNORE_ATTACKED), cubikon.extra.flags);
        for (String name : new String[] {"-=[ Kristallin ]=-", "..::{ Boss Kristallin }::.."}) {
            assertEquals(EnumSet.of(NpcExtra.PASSIVE), main.config.LOOT.NPC_INFOS.get(name).extra.flags);
        }
    }

    @Test
    void offTheX6MapItTravelsThere() {
        main.hero.map = main.starManager.byName("1-1");
        cubi.tick();
        // The cast only succeeds if the tick made a MapModule the active module. The identity
        // check holds because StarManager returns a single GameMap per name.
        MapModule travel = (MapModule) main.module;
        assertSame(main.starManager.byName("1-6"), travel.target);
        // The status is read from cubi itself, which stays unchanged while travel runs.
        assertEquals("Cubikon Module", cubi.status());
    }

    // The spawn spots are static: this is the only test that stamps them.
    @Test
    void huntsRoamsWaitsAndFightsKristallins() throws InterruptedException {
        // Cubikon sits 500 units from the hero here, near enough to be attacked, unlike the far
        // one used further down.
        main.hero.locationInfo.now = new Location(7000, 8000);
        Npc cubikon = npc("-=[ Cubikon ]=-", 7500, 8000);
        npcs.add(cubikon);
        cubi.tick();
        assertSame(cubikon, main.hero.target);
        assertSame(cubikon, main.hero.attacking);
        assertSame(main.config.GENERAL.OFFENSIVE, main.hero.mode);
        assertEquals("Cubikon Module | Killing Cubikon", cubi.status());
        assertFalse(cubi.canRefresh());

        // Clearing both the sighting and the hero's target is what lets canRefresh turn true.
        npcs.clear();
        main.hero.target = null;
        assertTrue(cubi.canRefresh());
        cubi.tick();
        assertEquals("Cubikon Module | Roaming to Cubikon Position", cubi.status());
        assertSame(main.config.GENERAL.ROAM, main.hero.mode);
        // Roaming does not send the hero to 7500,8000, the spot where Cubikon was just seen.
        assertNotEquals(0, main.hero.locationInfo.now.distance(new Location(7500, 8000)));

        // A Cubikon far from the hero stamps its spot but is not targeted.
        main.hero.locationInfo.now = new Location(0, 0);
        npcs.add(cubikon);
        for (Location spot : new Location[] {new Location(13500, 8000), new Location(13500, 4000), new Location(7500, 4000)}) {
            // Each move is at least 5 ms after the one before. With the first sighting at
            // 7500,8000, four spots are now stamped.
            Thread.sleep(5);
            cubikon.locationInfo.now = spot;
            cubi.tick();
        }
        assertNull(main.hero.target);

        npcs.clear();
        cubi.tick();
        assertEquals("Cubikon Module | Waiting for Cubikon", cubi.status());
        // Nothing is in sight, so the module waits on a stamped spot.
        assertHeroAt(7500, 8000);

        Npc attacker = npc("-=[ Kristallin ]=-", 7600, 8000);
        attacker.target = main.hero;
        npcs.add(attacker);
        npcs.add(npc("..::{ Boss Kristallin }::..", 7400, 8000));
        // With the option off, no Kristallin is targeted, even one that is attacking the hero.
        options.KRISTALLINS = false;
        cubi.tick();
        assertNull(main.hero.target);

        options.KRISTALLINS = true;
        cubi.tick();
        // Both Kristallins are 100 units from the hero, so the attacker is picked because it
        // targets the hero, not because it is nearer.
        assertSame(attacker, main.hero.target);
        assertSame(main.config.GENERAL.OFFENSIVE, main.hero.mode);
        assertEquals("Cubikon Module | Killing Kristallins", cubi.status());
        // The hero fights from the waiting spot and does not move.
        assertHeroAt(7500, 8000);
    }
}
