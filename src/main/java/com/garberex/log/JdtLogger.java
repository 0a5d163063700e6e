package com.garberex.log;

/**
 * The logging facade that the toolkit writes through. Implementations must be thread-safe.
 */
public interface JdtLogger {

    boolean isDebugEnabled();

    void debug(String msg);

    /** Logs an object, such as a service message, by its toString. */
    default void debug(Object msg) {
        // A null object is logged as the text "null". A String argument picks debug(String)
        // instead.
        debug(String.valueOf(msg));
    }

    void debug(String msg, Throwable t);

    void warn(String msg);

    void warn(String msg, Throwable t);

    void error(String msg);

    void error(String msg, Throwable t);

    void fatal(String msg);
}
