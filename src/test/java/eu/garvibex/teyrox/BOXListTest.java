/*
 * Checks that the preset buttons on BOXList's config panel write box settings into the collect
 * table while leaving an entry the user already has alone. The test installs the feature on a
 * fresh Main, takes its panel, seeds one user entry, then clicks four group buttons, pressing
 * Booty twice.
 */
package eu.garvibex.teyrox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.BoxInfo;

import java.awt.Component;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class BOXListTest {

    /**
     * Searches only the panel's direct children and clicks the first button whose text matches
     * exactly. A missing label fails the test. NPCRadiusListTest reuses this helper.
     */
    static void click(JComponent panel, String text) {
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton b && b.getText().equals(text)) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    void buttonsWritePresetsAndKeepUserValues() {
        Main main = new Main();
        BOXList boxList = new BOXList();
        boxList.setConfig(new BOXList.BOXListConfig());
        boxList.install(main);
        JComponent panel = boxList.beforeConfig();

        Map<String, BoxInfo> boxes = main.config.COLLECT.BOX_INFOS;
        BoxInfo userBooty = new BoxInfo();
        userBooty.waitTime = 300;
        boxes.put("PIRATE_BOOTY_RED", userBooty);

        // Booty is pressed a second time to show that a repeat press adds no further keys.
        for (String button : new String[] {"Ore", "Booty", "Bonus", "Event", "Booty"}) {
            click(panel, button);
        }

        assertEquals(5500, boxes.get("PIRATE_BOOTY").waitTime);
        assertEquals(-100, boxes.get("AGATUS_BOX").priority);
        assertEquals(750, boxes.get("ore_8").waitTime);
        assertEquals(0, boxes.get("BONUS_BOX").waitTime);
        // The user's object must be the same instance, not a replacement, and its waitTime of 300
        // must be untouched.
        assertSame(userBooty, boxes.get("PIRATE_BOOTY_RED"));
        assertEquals(300, userBooty.waitTime);
        // The expected size is the sum of four group counts, so any duplicate insert from the
        // repeated Booty press would break it.
        assertEquals(8 + 7 + 7 + 7, boxes.size());
    }
}
