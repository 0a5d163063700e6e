package com.ge.med.cse.cvf.plugins;

import com.ge.med.idc.Capable;

/**
 * A plugin of the viewer; it is given the screen it works on.
 */
public interface CvPlugin {

    /**
     * Hands the plugin the capable of the screen it works on.
     */
    void setCapable(Capable cap);
}
