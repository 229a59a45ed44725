package eu.garvibex.teyrox;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.BoxInfo;
import com.github.manolo8.garvibex.config.Config;
import com.github.manolo8.garvibex.core.entities.Box;
import com.github.manolo8.garvibex.core.itf.Behaviour;
import com.github.manolo8.garvibex.core.itf.Configurable;
import com.github.manolo8.garvibex.core.itf.InstructionProvider;
import com.github.manolo8.garvibex.extensions.features.Feature;
import com.github.manolo8.garvibex.gui.utils.Popups;
import com.github.manolo8.garvibex.utils.AuthAPI;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Adds four buttons to the config panel. Each writes one preset category of boxes into the shared
 * collect settings.
 */
@Feature(name = "BOXList", description = "Loads all BOX'es with wait time")
public class BOXList implements InstructionProvider, Behaviour, Configurable<BOXList.BOXListConfig> {
    private Main main;
    private List<Box> boxes;
    private Config config;
    private BOXListConfig nConfig;
    private JLabel Company;

    @Override
    public void setConfig(BOXList.BOXListConfig boxListConfig) {
        this.nConfig = boxListConfig;
    }

    public static class BOXListConfig {

    }

    public void install(Main main) {

        // Install goes on only when this class has the same signers as VerifierChecker. Otherwise
        // main and config stay unset, and createOrUpdateBox reads config.
        if(!Arrays.equals(VerifierChecker.class.getSigners(), this.getClass().getSigners())) {
            return;
        }

        AuthAPI api = VerifierChecker.getAuthApi();
        // setupAuth runs only when the API is not already authenticated, so repeated installs do
        // not ask again.
        if(!api.isAuthenticated()) {
            api.setupAuth();
        }

        this.main = main;
        this.config = this.main.config;
    }

    @Override
    public void tick() {

    }

    /**
     * Each button writes its whole category every time it is pressed. Pressing one again is
     * harmless, because createOrUpdateBox keeps values that are already set.
     */
    @Override
    public JComponent beforeConfig() {
        Company = new JLabel("REGULAR");
        Company.setHorizontalTextPosition(SwingConstants.CENTER);
        JPanel jPanel = new JPanel(new MigLayout("ins 0, gap 0"));

        JButton ore = new JButton("Ore");
        ore.addActionListener(e -> boxOreList());
        jPanel.add(ore);

        JButton booty = new JButton("Booty");
        booty.addActionListener(e -> boxBootyList());
        jPanel.add(booty);

        JButton bonus = new JButton("Bonus");
        bonus.addActionListener(e -> boxBonusList());
        jPanel.add(bonus);

        JButton event = new JButton("Event");
        event.addActionListener(e -> boxEventList());
        jPanel.add(event);

        return jPanel;
    }

    private void boxOreList() {
        this.createOrUpdateBox("SCRAPIUM", false, 0, 0 );
        this.createOrUpdateBox("BOLTRUM", false, 0, 0 );
        this.createOrUpdateBox("MUCOSUM", false, 0, 0 );
        this.createOrUpdateBox("PRISMATIUM", false, 0, 0 );
        this.createOrUpdateBox("ore_0", false, 0, 0 );
        this.createOrUpdateBox("ore_1", false, 0, 0 );
        this.createOrUpdateBox("ore_2", false, 0, 0 );
        // ore_8 is the only ore entry given a non-zero wait (750). The others keep whatever they
        // already hold, or 0.
        this.createOrUpdateBox("ore_8", false, 750, 0 );
        Popups.showMessageAsync("BOXList", "Ore BOX has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void boxBonusList() {
        this.createOrUpdateBox("BONUS_BOX", false, 0, 0 );
        this.createOrUpdateBox("GIFT_BOXES", false, 0, 0 );
        this.createOrUpdateBox("CANDY_CARGO", false, 0, 0 );
        this.createOrUpdateBox("MINI_PUMPKIN", false, 0, 0 );
        this.createOrUpdateBox("ALIEN_EGG", false, 0, 0 );
        this.createOrUpdateBox("BIRTHDAY", false, 0, 0 );
        this.createOrUpdateBox("FLOWER", false, 0, 0 );
        Popups.showMessageAsync("BOXList", "Bonus BOX has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void boxBootyList() {
        // Every booty entry gets the same preset wait of 5500. None of them gets a priority.
        this.createOrUpdateBox("PIRATE_BOOTY", false, 5500, 0 );
        this.createOrUpdateBox("PIRATE_BOOTY_RED", false, 5500, 0 );
        this.createOrUpdateBox("PIRATE_BOOTY_GOLD", false, 5500, 0 );
        this.createOrUpdateBox("PIRATE_BOOTY_BLUE", false, 5500, 0 );
        this.createOrUpdateBox("POISON_PUSAT_BOX_BLACK", false, 5500, 0 );
        this.createOrUpdateBox("MASQUE_BOOTY_BOX", false, 5500, 0 );
        this.createOrUpdateBox("BLACK_BOOTY_BOX", false, 5500, 0 );
        Popups.showMessageAsync("BOXList", "Booty BOX has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    private void boxEventList() {
        // These presets set a priority instead of a wait. The three CHROMIN entries get -10 and
        // AGATUS_BOX gets -100.
        this.createOrUpdateBox("CHROMIN_BOX_1", false, 0, -10 );
        this.createOrUpdateBox("CHROMIN_BOX_2", false, 0, -10 );
        this.createOrUpdateBox("CHROMIN_BOX_3", false, 0, -10 );
        this.createOrUpdateBox("TREASURE", false, 100, 0 );
        this.createOrUpdateBox("STYXUS_BOX", false, 750, 0 );
        this.createOrUpdateBox("AGATUS_BOX", false, 0, -100 );
        this.createOrUpdateBox("FROZEN_LABYRINTH_BOX", false, 0, 0 );
        Popups.showMessageAsync("BOXList", "Event BOX has been loaded.", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Only fills fields that are still 0, so values the user already chose survive. A stored wait
     * of 300 stays 300, while a stored 0 becomes the preset, such as 5500. A deliberate 0 looks
     * the same as unset and gets overwritten. collect is only ever switched on here, never off. A
     * name that already exists reuses its entry instead of adding a second one.
     */
    private void createOrUpdateBox(String name, boolean collect, int wait, int priority) {
        BoxInfo info = config.COLLECT.BOX_INFOS.computeIfAbsent(name, k -> new BoxInfo());
        if (info.waitTime == 0){
            info.waitTime = wait;
        }
        if (info.priority == 0){
            info.priority = priority;
        }
        if (collect){
            info.collect = true;
        }
        // Sent for every name, even when no field changed.
        config.LOOT.MODIFIED_NPC.send(name);
    }

}
