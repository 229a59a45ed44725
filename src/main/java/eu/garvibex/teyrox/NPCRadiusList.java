/*
 * Adds a fixed set of NPC entries to the host's loot configuration from a row of buttons. install
 * keeps Main and its Config once the signature check passes. beforeConfig builds one button per
 * group, and each button's handler calls createOrUpdateNpc for every name in that group and then
 * posts a message. createOrUpdateNpc sets radius and priority only where the stored entry still
 * holds the values it checks for, turns flags on, adds map ids and sends the name on MODIFIED_NPC.
 * The state shared by all handlers is the Config's NPC_INFOS map, so install must have run before
 * any button is used.
 */
package eu.garvibex.teyrox;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.Config;
import com.github.manolo8.garvibex.config.NpcExtra;
import com.github.manolo8.garvibex.config.NpcInfo;
import com.github.manolo8.garvibex.core.entities.Npc;
import com.github.manolo8.garvibex.core.itf.Behaviour;
import com.github.manolo8.garvibex.core.itf.Configurable;
import com.github.manolo8.garvibex.core.itf.InstructionProvider;
import com.github.manolo8.garvibex.extensions.features.Feature;
import com.github.manolo8.garvibex.gui.utils.Popups;
import com.github.manolo8.garvibex.modules.MapModule;
import com.github.manolo8.garvibex.utils.AuthAPI;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Of the overridden methods, tick does nothing, so all work happens in the button handlers built
 * by beforeConfig.
 */
@Feature(name = "NPCRadiusList", description = "Loads all NPC's with Radiuses")
public class NPCRadiusList implements InstructionProvider, Behaviour, Configurable<NPCRadiusList.NPCRadiusListConfig> {
    private Main main;
    private List<Npc> npcs;
    private MapModule mapId;
    /**
     * Taken from main.config in install; createOrUpdateNpc writes into its LOOT section, so it
     * must be set before any button fires.
     */
    private Config config;
    private NPCRadiusListConfig nConfig;

    @Override
    public void setConfig(NPCRadiusListConfig config) {
        // NPCRadiusListConfig has no fields, so the stored object carries no settings that this
        // class reads.
        this.nConfig = config;
    }

    public NPCRadiusList() {

    }

    public static class NPCRadiusListConfig {

    }

    /**
     * Arrays.equals treats two null signer arrays as equal, so the check passes both when neither
     * class is signed and when both carry the same signers.
     */
    @Override
    public void install(Main main) {
        // проверка подписи
        if (!Arrays.equals(VerifierChecker.class.getSigners(),
                getClass().getSigners())) {
            // On a mismatch install returns before main and config are assigned, and config stays
            // null for the button handlers.
            return;
        }

        // настраиваем аутентификацию, если она ещё не пройдена
        AuthAPI api = VerifierChecker.getAuthApi();
        // setupAuth runs only when isAuthenticated is false, so a repeated install does not repeat
        // the setup.
        if (!api.isAuthenticated())
            api.setupAuth();

        this.main = main;
        this.config = main.config;
    }

    @Override
    public void tick() {
    }

    @Override
    public JComponent beforeConfig() {
        // Zero insets and zero gaps in MigLayout place the seven buttons edge to edge in one row.
        // Each listener runs on the Swing event thread when its button is clicked.
        JPanel npcsList = new JPanel(new MigLayout("ins 0, gap 0"));

        JButton mmo = new JButton("MMO");
        // Clicking again changes no radius or priority that already differs from the values
        // createOrUpdateNpc checks for, but it calls mapList.add with the same ids again.
        mmo.addActionListener(e -> npcMMOList());
        npcsList.add(mmo);

        JButton eic = new JButton("EIC");
        eic.addActionListener(e -> npcEICList());
        npcsList.add(eic);

        JButton vru = new JButton("VRU");
        vru.addActionListener(e -> npcVRUList());
        npcsList.add(vru);

        JButton pirate = new JButton("Pirates");
        pirate.addActionListener(e -> npcPIRATESList());
        npcsList.add(pirate);

        JButton uber = new JButton("UBER");
        uber.addActionListener(e -> npcUBERList());
        npcsList.add(uber);

        JButton bl = new JButton("BL");
        bl.addActionListener(e -> npcBLList());
        npcsList.add(bl);

        JButton special = new JButton("Special");
        special.addActionListener(e -> npcSPECIALList());
        npcsList.add(special);

        return npcsList;
    }

    /**
     * Order matters only when a name repeats. The first call usually decides radius and priority,
     * and later calls for that name mostly just add map ids.
     */
    private void npcMMOList() {
        createOrUpdateNpc("-=[ Streuner ]=-", 550, 0, 1, 2);
        createOrUpdateNpc("-=[ Recruit Streuner ]=-", 500, 0, 1, 2);
        // Keys are matched exactly, so the two spaces before the closing bracket are part of this
        // name.
        createOrUpdateNpc("-=[ Aider Streuner  ]=-", 500, 0, 1, 2);
        // Passing 500 leaves a stored 500 unchanged, and a stored radius other than 500 or 0 is
        // kept. This call therefore only changes the radius of an entry that is still at 0.
        createOrUpdateNpc("..::{ Boss Streuner }::..", 500, 0, 2);
        // One call adds all four ids: 2, 3, 4 and 17 pass through the varargs loop in that order.
        createOrUpdateNpc("-=[ Lordakia ]=-", 500, 0, 2, 3, 4, 17);
        createOrUpdateNpc("..::{ Boss Lordakia }::..", 500, 0, 2);
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 3);
        createOrUpdateNpc("-=[ Mordon ]=-", 550, 0, 3);
        createOrUpdateNpc("-=[ Devolarium ]=-", 550, 0, 3);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 3);
        createOrUpdateNpc("..::{ Boss Mordon }::..", 550, 0, 3);
        createOrUpdateNpc("..::{ Boss Devolarium }::..", 575, 0, 3);
        // The second call for the same name only adds map 4. The map 3 call above set the radius to
        // 550, which is neither 500 nor 0, and the priority checks see no change.
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 4);
        createOrUpdateNpc("-=[ Sibelon ]=-", 550, 0, 4);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 4);
        createOrUpdateNpc("..::{ Boss Sibelon }::..", 570, 0, 4);
        createOrUpdateNpc("-=[ Lordakium ]=-", 610, 0, 17);
        createOrUpdateNpc("-=[ Sibelonit ]=-", 575, 0, 17);
        createOrUpdateNpc("..::{ Boss Lordakium }::..", 625, 0, 17);
        createOrUpdateNpc("..::{ Boss Sibelonit }::..", 575, 0, 17);
        createOrUpdateNpc("* Lordakium Spore *", 550, 0, 17);
        createOrUpdateNpc("-=[ Cubikon ]=-", 550, 0, 18);
        createOrUpdateNpc("-=[ Protegit ]=-", 550, 0, 18);
        createOrUpdateNpc("-=[ Plagued Kristallin ]=-", 550, 0, 18);
        createOrUpdateNpc("-=[ Kristallin ]=-", 575, 0, 18, 19);
        createOrUpdateNpc("-=[ Kristallon ]=-", 600, 0, 18, 19);
        createOrUpdateNpc("..::{ Boss Kristallin }::..", 575, 0, 18, 19);
        createOrUpdateNpc("..::{ Boss Kristallon }::..", 615, 0, 19);
        createOrUpdateNpc("-=[ Blighted Kristallon ]=-", 615, 0, 19);
        createOrUpdateNpc("<=< Blighted Gygerthrall >=>", 570, 0, 19);
        // Each pair of backslashes in the literal is one character, so the stored key begins with
        // two backslash characters.
        createOrUpdateNpc("\\\\ Purpose XXI //", 550, 0, 20);
        createOrUpdateNpc("-=[ StreuneR ]=-", 550, 0, 20);
        createOrUpdateNpc("..::{ Boss StreuneR }::..", 550, 0, 20);
        // The popup is requested only after every call in the group has run.
        Popups.showMessageAsync("NPCRadiusList", "MMO NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Same names and radii as the MMO group, with map ids shifted by four: 5 to 8 and 21 to 24 in
     * place of 1 to 4 and 17 to 20.
     */
    private void npcEICList() {
        createOrUpdateNpc("-=[ Streuner ]=-", 550, 0, 5, 6);
        createOrUpdateNpc("-=[ Recruit Streuner ]=-", 500, 0, 5, 6);
        createOrUpdateNpc("-=[ Aider Streuner  ]=-", 500, 0, 5, 6);
        createOrUpdateNpc("..::{ Boss Streuner }::..", 500, 0, 6);
        createOrUpdateNpc("-=[ Lordakia ]=-", 500, 0, 6, 7, 8, 21);
        createOrUpdateNpc("..::{ Boss Lordakia }::..", 500, 0, 6);
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 7);
        createOrUpdateNpc("-=[ Mordon ]=-", 550, 0, 7);
        createOrUpdateNpc("-=[ Devolarium ]=-", 550, 0, 7);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 7);
        createOrUpdateNpc("..::{ Boss Mordon }::..", 550, 0, 7);
        createOrUpdateNpc("..::{ Boss Devolarium }::..", 575, 0, 7);
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 8);
        createOrUpdateNpc("-=[ Sibelon ]=-", 550, 0, 8);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 8);
        createOrUpdateNpc("..::{ Boss Sibelon }::..", 570, 0, 8);
        createOrUpdateNpc("-=[ Lordakium ]=-", 610, 0, 21);
        createOrUpdateNpc("-=[ Sibelonit ]=-", 575, 0, 21);
        createOrUpdateNpc("..::{ Boss Lordakium }::..", 625, 0, 21);
        createOrUpdateNpc("..::{ Boss Sibelonit }::..", 575, 0, 21);
        createOrUpdateNpc("* Lordakium Spore *", 550, 0, 21);
        createOrUpdateNpc("-=[ Cubikon ]=-", 550, 0, 22);
        createOrUpdateNpc("-=[ Protegit ]=-", 550, 0, 22);
        createOrUpdateNpc("-=[ Plagued Kristallin ]=-", 550, 0, 22);
        createOrUpdateNpc("-=[ Kristallin ]=-", 575, 0, 22, 23);
        createOrUpdateNpc("-=[ Kristallon ]=-", 600, 0, 22, 23);
        createOrUpdateNpc("..::{ Boss Kristallin }::..", 575, 0, 22, 23);
        createOrUpdateNpc("..::{ Boss Kristallon }::..", 615, 0, 23);
        createOrUpdateNpc("-=[ Blighted Kristallon ]=-", 615, 0, 23);
        createOrUpdateNpc("<=< Blighted Gygerthrall >=>", 570, 0, 23);
        createOrUpdateNpc("\\\\ Purpose XXI //", 550, 0, 24);
        createOrUpdateNpc("-=[ StreuneR ]=-", 550, 0, 24);
        createOrUpdateNpc("..::{ Boss StreuneR }::..", 550, 0, 24);
        Popups.showMessageAsync("NPCRadiusList", "EIC NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Map ids are shifted by eight from the MMO group, 9 to 12 and 25 to 28. Boss Sibelon is given
     * 550 here instead of 570.
     */
    private void npcVRUList() {
        createOrUpdateNpc("-=[ Streuner ]=-", 550, 0, 9, 10);
        createOrUpdateNpc("-=[ Recruit Streuner ]=-", 500, 0, 9, 10);
        createOrUpdateNpc("-=[ Aider Streuner  ]=-", 500, 0, 9, 10);
        createOrUpdateNpc("..::{ Boss Streuner }::..", 500, 0, 10);
        createOrUpdateNpc("-=[ Lordakia ]=-", 500, 0, 10, 11, 12, 25);
        createOrUpdateNpc("..::{ Boss Lordakia }::..", 500, 0, 10);
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 11);
        createOrUpdateNpc("-=[ Mordon ]=-", 550, 0, 11);
        createOrUpdateNpc("-=[ Devolarium ]=-", 550, 0, 11);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 11);
        createOrUpdateNpc("..::{ Boss Mordon }::..", 550, 0, 11);
        createOrUpdateNpc("..::{ Boss Devolarium }::..", 575, 0, 11);
        createOrUpdateNpc("-=[ Saimon ]=-", 550, 0, 12);
        createOrUpdateNpc("-=[ Sibelon ]=-", 550, 0, 12);
        createOrUpdateNpc("..::{ Boss Saimon }::..", 550, 0, 12);
        createOrUpdateNpc("..::{ Boss Sibelon }::..", 550, 0, 12);
        createOrUpdateNpc("-=[ Lordakium ]=-", 610, 0, 25);
        createOrUpdateNpc("-=[ Sibelonit ]=-", 575, 0, 25);
        createOrUpdateNpc("..::{ Boss Lordakium }::..", 625, 0, 25);
        createOrUpdateNpc("..::{ Boss Sibelonit }::..", 575, 0, 25);
        createOrUpdateNpc("* Lordakium Spore *", 550, 0, 25);
        createOrUpdateNpc("-=[ Cubikon ]=-", 550, 0, 26);
        createOrUpdateNpc("-=[ Protegit ]=-", 550, 0, 26);
        createOrUpdateNpc("-=[ Plagued Kristallin ]=-", 550, 0, 26);
        createOrUpdateNpc("-=[ Kristallin ]=-", 575, 0, 26, 27);
        createOrUpdateNpc("-=[ Kristallon ]=-", 600, 0, 26, 27);
        createOrUpdateNpc("..::{ Boss Kristallin }::..", 575, 0, 26, 27);
        createOrUpdateNpc("..::{ Boss Kristallon }::..", 615, 0, 27);
        createOrUpdateNpc("-=[ Blighted Kristallon ]=-", 615, 0, 27);
        createOrUpdateNpc("<=< Blighted Gygerthrall >=>", 570, 0, 27);
        createOrUpdateNpc("\\\\ Purpose XXI //", 550, 0, 28);
        createOrUpdateNpc("-=[ StreuneR ]=-", 550, 0, 28);
        createOrUpdateNpc("..::{ Boss StreuneR }::..", 550, 0, 28);
        Popups.showMessageAsync("NPCRadiusList", "VRU NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void npcGOPList() {
    }

    /**
     * Each name is passed twice. The first pass adds the map ids, and the second pass passes no
     * maps but sets IGNORE_OWNERSHIP and IGNORE_ATTACKED.
     */
    private void npcSPECIALList() {
        // Priority -100 is written only if the stored priority is 0. For example, an entry at 0
        // becomes -100, and the second call for the same name then sees -100 and leaves it.
        createOrUpdateNpc("\\\\ Urge IV //", 550, -100, 18, 22, 26);
        createOrUpdateNpc("\\\\ Regard CXI //", 550, -100, 18, 22, 26);
        createOrUpdateNpc("\\\\ Capital I //", 550, -100, 20, 24, 28);
        createOrUpdateNpc("\\\\ Observe X //", 550, -100, 19, 23, 27);
        createOrUpdateNpc("\\\\ Attitude XIII //", 550, -100, 19, 23, 27);

        // A passive value of false leaves PASSIVE as it was rather than clearing it, and the empty
        // maps array makes the loop add nothing.
        createOrUpdateNpc("\\\\ Urge IV //", 550, -100, false, true, true);
        createOrUpdateNpc("\\\\ Regard CXI //", 550, -100, false, true, true);
        createOrUpdateNpc("\\\\ Capital I //", 550, -100, false, true, true);
        createOrUpdateNpc("\\\\ Observe X //", 550, -100, false, true, true);
        createOrUpdateNpc("\\\\ Attitude XIII //", 550, -100, false, true, true);

        Popups.showMessageAsync("NPCRadiusList", "Special NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Every entry in this group goes to map 29 only.
     */
    private void npcUBERList() {
        createOrUpdateNpc("( Uber Kristallon )", 630, 0, 29);
        createOrUpdateNpc("( Uber Kristallin )", 580, 0, 29);
        createOrUpdateNpc("( Uber Streuner )", 580, 0, 29);
        createOrUpdateNpc("( Uber StreuneR )", 580, 0, 29);
        createOrUpdateNpc("( Uber Sibelonit )", 580, 0, 29);
        createOrUpdateNpc("( Uber Mordon )", 580, 0, 29);
        createOrUpdateNpc("( Uber Sibelon )", 580, 0, 29);
        createOrUpdateNpc("( Uber Devolarium )", 580, 0, 29);
        Popups.showMessageAsync("NPCRadiusList", "UBER NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void npcPIRATESList() {
        createOrUpdateNpc("-=[ Saboteur ]=-", 580, 0, 91, 92, 93);
        createOrUpdateNpc("-=[ Interceptor ]=-", 580, 0, 91, 92, 93);
        createOrUpdateNpc("-=[ Annihilator ]=-", 580, 0, 91, 92, 93);
        createOrUpdateNpc("-=[ Barracuda ]=-", 580, 0, 91, 92, 93);
        createOrUpdateNpc("-=[ Battleray ]=-", 580, 0, 93);
        // The Uber pirate entries are also added to map 29, the map the UBER group uses.
        createOrUpdateNpc("( Uber Saboteur )", 580, 0, 92, 29);
        createOrUpdateNpc("( Uber Interceptor )", 580, 0, 92, 29);
        createOrUpdateNpc("( Uber Annihilator )", 580, 0, 92, 29);
        createOrUpdateNpc("( Uber Barracuda )", 580, 0, 92, 29);
        Popups.showMessageAsync("NPCRadiusList", "Pirate NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void npcBLList() {
        createOrUpdateNpc("\\\\ Impulse II //", 590, 0, 306, 307, 308);
        createOrUpdateNpc("\\\\ Attend IX //", 650, 0, 306, 307, 308);
        Popups.showMessageAsync("NPCRadiusList", "BL NPC's has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Gets the entry for name, or creates an empty NpcInfo if there is none, and edits that object
     * in place inside NPC_INFOS.
     */
    private void createOrUpdateNpc(String name, int radius, int priority, boolean passive, boolean owner, boolean attacked, int... maps) {
        NpcInfo npc = config.LOOT.NPC_INFOS.computeIfAbsent(name, k -> new NpcInfo());
        // The radius is overwritten when it equals 500 with kill false, or when it is 0. For
        // example, a stored 500 with kill false and a radius of 610 gives 610, while a stored 550
        // is kept whatever is passed.
        if (npc.radius == 500 && !npc.kill) {
            npc.radius = radius;
        }

        // This check runs after the 500 check, so an entry at 0 is filled even when kill is true.
        if (npc.radius == 0) {
            npc.radius = radius;
        }

        // Any nonzero priority, whatever set it, is left unchanged.
        if (npc.priority == 0) {
            npc.priority = priority;
        }

        // Flags are only ever set to true here. A false argument leaves the existing value
        // untouched.
        if (passive) {
            npc.extra.set(NpcExtra.PASSIVE, true);
        }

        if (owner) {
            npc.extra.set(NpcExtra.IGNORE_OWNERSHIP, true);
        }

        if (attacked) {
            npc.extra.set(NpcExtra.IGNORE_ATTACKED, true);
        }

        // Map ids are added in argument order, and this method does not check for ids that are
        // already present.
        for (int map : maps) {
            npc.mapList.add(map);
        }
        // The name is sent after all edits to the entry are done, even when the call changed
        // nothing.
        config.LOOT.MODIFIED_NPC.send(name);
    }

    /**
     * Passes false for all three flags, so entries loaded through this overload never have
     * PASSIVE, IGNORE_OWNERSHIP or IGNORE_ATTACKED set by it.
     */
    private void createOrUpdateNpc(String name, int radius, int priority, int... maps) {
        createOrUpdateNpc(name, radius, priority, false, false, false, maps);
    }

}
