// Stand-in of the host bot's config panel provider, not the real host.
package com.github.manolo8.garvibex.core.itf;

import javax.swing.JComponent;

public interface InstructionProvider {
    JComponent beforeConfig();
}
