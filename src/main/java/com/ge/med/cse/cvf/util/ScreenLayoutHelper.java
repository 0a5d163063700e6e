package com.ge.med.cse.cvf.util;

import com.ge.med.terra.xpv.base.XPscreen;

/**
 * Holder of the screen for the optional screen layout logic (EnableScreenLayoutLogic). This
 * program has no layouts of its own, so it only keeps the screen until removeAll.
 */
public final class ScreenLayoutHelper {

    private static final ScreenLayoutHelper instance = new ScreenLayoutHelper();
    private XPscreen screen = null;

    private ScreenLayoutHelper() {
    }

    public static ScreenLayoutHelper getInstance() {
        return instance;
    }

    public void setScreen(XPscreen screen) {
        // The screen is held until removeAll, replacing any earlier one.
        this.screen = screen;
    }

    public void removeAll() {
        // Drops the screen so this singleton no longer keeps it reachable.
        screen = null;
    }
}
