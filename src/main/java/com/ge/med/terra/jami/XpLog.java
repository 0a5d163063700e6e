package com.ge.med.terra.jami;

import java.util.logging.Logger;

/**
 * The image components' logger. It reads no property, so XpPropertiesManager may use it while
 * it initializes.
 */
public final class XpLog {

    /**
     * Named after the package, so the standard logging configuration can set its level by that
     * name.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ge.med.terra.jami");

    private XpLog() {
    }

    public static Logger logger() {
        return LOGGER;
    }

    public static void warning(String msg) {
        LOGGER.warning(msg);
    }
}
