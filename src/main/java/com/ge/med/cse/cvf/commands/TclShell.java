package com.ge.med.cse.cvf.commands;

import com.ge.med.terra.xpv.base.XPcontrolArea;
import com.ge.med.terra.xpv.base.XPscreen;

/**
 * Stand-in for the command-line window of the host program, whose command interpreter is not part
 * of this program: it only holds the control area and screen it would work on.
 */
public class TclShell {

    private XPcontrolArea ctrl = null;
    private XPscreen screen = null;

    public void setControlArea(XPcontrolArea ctrl) {
        this.ctrl = ctrl;
    }

    public void setScreen(XPscreen screen) {
        this.screen = screen;
    }

    /**
     * Only drops the references to the control area and screen. Nothing else is released.
     */
    public void dispose() {
        ctrl = null;
        screen = null;
    }
}
