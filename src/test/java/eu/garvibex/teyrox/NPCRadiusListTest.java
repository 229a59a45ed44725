/*
 * Checks that NPCRadiusList's seven group buttons merge preset NPC entries into the loot table.
 * New entries get the preset radius, priority, flags and map list. Existing user entries keep some
 * values and take others.
 */
package eu.garvibex.teyrox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.NpcExtra;
import com.github.manolo8.garvibex.config.NpcInfo;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class NPCRadiusListTest {

    @Test
    void groupButtonsMergeIntoTheNpcTable() {
        Main main = new Main();
        NPCRadiusList npcList = new NPCRadiusList();
        npcList.setConfig(new NPCRadiusList.NPCRadiusListConfig());
        npcList.install(main);
        JComponent panel = npcList.beforeConfig();

        Map<String, NpcInfo> npcs = main.config.LOOT.NPC_INFOS;
        // A user entry marked kill keeps its radius of 500 but still receives the group's map
        // list. The unmarked entry with the same radius is raised to 610.
        NpcInfo killed = new NpcInfo();
        killed.radius = 500;
        killed.kill = true;
        npcs.put("-=[ Streuner ]=-", killed);
        NpcInfo notKilled = new NpcInfo();
        notKilled.radius = 500;
        npcs.put("-=[ Lordakium ]=-", notKilled);
        // Only the priority is set here, to show that a user value of 3 survives while a fresh
        // preset entry such as Regard gets -100.
        NpcInfo userPriority = new NpcInfo();
        userPriority.priority = 3;
        npcs.put("\\\\ Urge IV //", userPriority);

        for (String button : new String[] {"MMO", "EIC", "VRU", "Pirates", "UBER", "BL", "Special"}) {
            // The click helper fails the test if any group label is missing from the panel.
            BOXListTest.click(panel, button);
        }

        NpcInfo saimon = npcs.get("-=[ Saimon ]=-");
        assertEquals(550, saimon.radius);
        // Saimon was not seeded, so it is created with the preset radius of 550 and maps 3, 4, 7,
        // 8, 11 and 12.
        assertEquals(Set.of(3, 4, 7, 8, 11, 12), saimon.mapList);
        assertEquals(500, killed.radius);
        assertEquals(Set.of(1, 2, 5, 6, 9, 10), killed.mapList);
        assertEquals(610, notKilled.radius);
        assertEquals(650, npcs.get("\\\\ Attend IX //").radius);

        NpcInfo regard = npcs.get("\\\\ Regard CXI //");
        assertEquals(-100, regard.priority);
        assertEquals(EnumSet.of(NpcExtra.IGNORE_OWNERSHIP, NpcExtra.IGNORE_ATTACKED), regard.extra.flags);
        assertEquals(Set.of(18, 22, 26), regard.mapList);
        assertEquals(3, userPriority.priority);
    }
}
