package com.ge.med.terra.xpv.base;

import com.ge.med.idc.Capable;

/**
 * A control (action) that works on a capable, usually the screen, with command parameters.
 */
public interface PlasmaControl {

    void setCapable(Capable cap);

    void setParams(String[] params);
}
