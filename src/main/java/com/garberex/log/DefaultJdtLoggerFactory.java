package com.garberex.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The default logger factory: each class logs through the java.util.logging logger of its name,
 * which writes to stderr (never stdout, where dumps and Jdt.main print). Debug messages are logged
 * at level FINE, so they are off unless the logging configuration enables them.
 */
public class DefaultJdtLoggerFactory implements JdtLoggerFactory {

    @Override
    public JdtLogger getJdtLogger(Class<?> clazz) {
        // java.util.logging returns the same named logger for the same class name.
        return new JulLogger(Logger.getLogger(clazz.getName()));
    }

    private static final class JulLogger implements JdtLogger {
        private final Logger log;

        JulLogger(Logger log) {
            this.log = log;
        }

        @Override
        public boolean isDebugEnabled() {
            // Lets callers skip building debug messages that would not be logged.
            return log.isLoggable(Level.FINE);
        }

        @Override
        public void debug(String msg) {
            log.log(Level.FINE, msg);
        }

        @Override
        public void debug(String msg, Throwable t) {
            log.log(Level.FINE, msg, t);
        }

        @Override
        public void warn(String msg) {
            log.log(Level.WARNING, msg);
        }

        @Override
        public void warn(String msg, Throwable t) {
            log.log(Level.WARNING, msg, t);
        }

        @Override
        public void error(String msg) {
            log.log(Level.SEVERE, msg);
        }

        @Override
        public void error(String msg, Throwable t) {
            log.log(Level.SEVERE, msg, t);
        }

        @Override
        public void fatal(String msg) {
            // Logged at SEVERE, like error: java.util.logging has no higher level.
            log.log(Level.SEVERE, msg);
        }
    }
}
