package com.garberex.log;

/**
 * Hands out the logger of a class. Set it with {@code Jdt.setJdtLoggerFactory}.
 */
public interface JdtLoggerFactory {

    /**
     * BasicSCU passes its runtime class, so each subclass gets its own logger.
     */
    JdtLogger getJdtLogger(Class<?> clazz);
}
