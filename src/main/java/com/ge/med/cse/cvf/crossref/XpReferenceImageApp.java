package com.ge.med.cse.cvf.crossref;

import com.ge.med.terra.jami.XpViewport;

/**
 * Reference-image ports of a viewport. This program shows no reference ports, so none is ever
 * selected.
 */
public final class XpReferenceImageApp {

    private XpReferenceImageApp() {
    }

    public static boolean isRefPortSelected(XpViewport vp) {
        return false;
    }

    /** @return the index of the selected reference port, -1 when none is selected */
    public static int getSelectedRefPortIndex(XpViewport vp) {
        // Always -1, since no reference port is ever selected.
        return -1;
    }
}
