package com.ge.med.idc;

/**
 * Start-up hook of the image components, called once before the first viewport is built. This
 * program has nothing to load at that point (no native libraries), so it does nothing.
 */
public final class XjLoader {

    private XjLoader() {
    }

    /**
     * Does nothing, so calling it more than once has no effect.
     */
    public static void initialize() {
    }
}
