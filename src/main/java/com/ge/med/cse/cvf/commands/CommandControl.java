package com.ge.med.cse.cvf.commands;

import com.ge.med.terra.xpv.base.PlasmaControl;

/**
 * A command: a control whose parameters can be read back.
 */
public interface CommandControl extends PlasmaControl {

    /**
     * Returns the command's parameters, so callers can read them back.
     */
    String[] getParams();
}
