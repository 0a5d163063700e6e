package com.ge.med.terra.xpv.autoControls;

import com.ge.med.terra.xpv.base.XPscreen;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Base of the panels of the control area: a titled panel that works on the screen.
 */
@SuppressWarnings("serial")
public class XPcaAutoControlPanel extends JPanel {

    /**
     * This is null until setScreen is called, so panels must allow for no screen.
     */
    private XPscreen screen = null;

    public void setTitle(String title) {
        // Each call replaces the whole border.
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public XPscreen getScreen() {
        return screen;
    }

    public void setScreen(XPscreen screen) {
        this.screen = screen;
    }
}
